/*
 * Checks that the country calling code picker, opened for a result with "+44" as its extra data,
 * ticks that code and returns the code of the tapped row. The list fills asynchronously from the
 * hosts started once for the class. The test therefore settles until the adapter has items, then
 * measures and lays out the RecyclerView by hand so its rows exist as children that row() can
 * search. Screens are closed after each test.
 */
package com.quariria.nokey.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quariria.nokey.R;
import com.quariria.nokey.architecture.base.XActivity;
import com.quariria.nokey.testing.TestSession;
import com.quariria.stubs.hosts.Hosts;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing the country calling code. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCountryCodeActivityTest {

  @After
  public void closeScreens() {
    TestSession.closeAll();
  }

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  /**
   * Started for a result with the current code (as the Tika login/bind pages do), the page lists the server's
   * codes with the current one ticked; tapping a row returns that code.
   */
  @Test
  public void listShowsCurrentAndReturnsPicked() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCountryCodeActivity.class);
    XActivity.IntentOptions.extraDataTo(intent, "+44");
    ChooseCountryCodeActivity page = TestSession.open(ChooseCountryCodeActivity.class, intent);
    RecyclerView list = page.findViewById(R.id.recycler_view);
    // Polls at most 100 settles. The loop stops as soon as the adapter exists and reports at least
    // one item.
    for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) TestSession.settle();
    // row() only sees attached child views, so the 1080×4000 size sets how many rows are bound and
    // can be found.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    View uk = row(list, "+44");
    View japan = row(list, "+81");
    assertNotNull("no +44 row", uk);
    assertNotNull("no +81 row", japan);
    assertTrue(((CheckBox) uk.findViewById(R.id.checkbox)).isChecked());
    // Matching is by prefix, so this asserts that no visible row text starts with "+86 ", trailing
    // space included.
    assertEquals(null, row(list, "+86 "));
    japan.performClick();
    assertTrue(page.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    // The picked code comes back through the same extra-data helper that carried "+44" in.
    assertEquals("+81", XActivity.IntentOptions.extraDataOf(shadowOf(page).getResultIntent()));
  }

  /**
   * Returns the first laid-out child whose name text starts with the code, or null if none does. A
   * short prefix such as "+8" would return whichever of the +81 or +86 rows comes first.
   */
  private static View row(RecyclerView list, String code) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView name = list.getChildAt(i).findViewById(R.id.name);
      if (name != null && name.getText().toString().startsWith(code)) return list.getChildAt(i);
    }
    return null;
  }
}
