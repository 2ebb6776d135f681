/*
 * Binds two new PRO boxes for one logged-in user, then opens VehicleSelectListActivity and waits
 * until its list holds both. The rows are laid out by hand so their view holders exist. The test
 * checks that the current vehicle is ticked, taps the other row, and expects the page to finish
 * with RESULT_OK. The result intent must carry the tapped box's SN.
 */
package com.quariria.nokey.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.quariria.nokey.R;
import com.quariria.nokey.architecture.base.XActivity;
import com.quariria.nokey.testing.TestSession;
import com.quariria.nokey.ui.ScreenChecks;
import com.quariria.nokey.ui.control.adapter.VehicleSelectAdapter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switching the current vehicle. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSelectListActivityTest {

  @After
  public void closeScreens() {
    TestSession.closeAll();
  }

  /**
   * With two bound vehicles (bound through the add-vehicle page, j3's ScreenChecks), the list opened as the
   * home header opens it shows both, the current one ticked; tapping the other makes the server switch
   * (vehicle/a/v1/setCurrentVehicle) and returns its SN to the home page.
   */
  @Test
  public void pickOtherVehicle() throws Exception {
    TestSession.login("13800000108");
    String first = ScreenChecks.newProBox();
    // bindPro waits until each bound box becomes the current vehicle, so after the second bind,
    // the second box is current.
    ScreenChecks.bindPro(first);
    String second = ScreenChecks.newProBox();
    ScreenChecks.bindPro(second);
    VehicleSelectListActivity page = TestSession.open(VehicleSelectListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), VehicleSelectListActivity.class));
    RecyclerView rows = page.findViewById(R.id.vehicleListVew);
    // Polls up to 100 settles until the adapter is set and holds at least two rows; the assertion
    // below then requires exactly two.
    for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 2); i++) TestSession.settle();
    assertEquals(2, rows.getAdapter().getItemCount());
    // Robolectric lays nothing out by itself. Without a measure and a layout at 1080 by 4000 px,
    // the list has no child views and holderOf returns null.
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 4000);
    // The second box is expected as the ticked row because it was bound last.
    VehicleSelectAdapter.SelectHolder current = holderOf(rows, second);
    VehicleSelectAdapter.SelectHolder other = holderOf(rows, first);
    assertNotNull(current);
    assertNotNull(other);
    assertEquals(View.VISIBLE, current.itemView.findViewById(R.id.item_select_icon).getVisibility());
    other.itemView.findViewById(R.id.clSelectItemContent).performClick();
    // Tapping the row starts the server switch; the page finishes only after that, so the test
    // polls for it.
    for (int i = 0; i < 100 && !page.isFinishing(); i++) TestSession.settle();
    assertTrue("the list did not close", page.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    // The result intent carries the SN of the tapped (first) box, which the home page reads.
    assertEquals(first, XActivity.IntentOptions.snOf(shadowOf(page).getResultIntent()));
  }

  /**
   * Searches only the child views that are attached at that moment, matching on the SN of each
   * row's bound item; it returns null if no attached row matches.
   */
  private static VehicleSelectAdapter.SelectHolder holderOf(RecyclerView rows, String sn) {
    for (int i = 0; i < rows.getChildCount(); i++) {
      VehicleSelectAdapter.SelectHolder h = (VehicleSelectAdapter.SelectHolder) rows.getChildViewHolder(rows.getChildAt(i));
      if (sn.equals(h.getBinding().getItemBean().getSn())) return h;
    }
    return null;
  }
}
