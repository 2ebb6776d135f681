package com.quariria.android.httplogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quariria.nokey.R;
import com.quariria.stubs.hosts.Hosts;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer HTTP log, filled by the interceptor the app's HTTP client carries, and its two screens. */
@RunWith(RobolectricTestRunner.class)
public class HttpLogViewerTest {

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  private static void call(String mobile) throws Exception {
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DevHttpLoggerInterceptor()).build();
    RequestBody body = RequestBody.create("{\"mobile\":\"" + mobile + "\"}", MediaType.get("application/json"));
    Request request = new Request.Builder().url("https://server.example/api/user/a/v2/sms/captcha/send").post(body).build();
    try (Response ignored = client.newCall(request).execute()) {
      // the interceptor has logged the call once the response is read
    }
  }

  /** A call made while the log is on is listed; tapping it opens its request and response lines. */
  @Test
  public void loggedCallIsListedAndOpens() throws Exception {
    HttpLoggerDataKt.changeHttpLogEnable(true);
    call("13800000107");
    HttpLogListActivity list = Robolectric.buildActivity(HttpLogListActivity.class).setup().get();
    RecyclerView recycler = list.findViewById(R.id.recyclerView);
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    recycler.layout(0, 0, 1080, 1920);
    assertEquals(1, recycler.getAdapter().getItemCount());
    recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent next = shadowOf(list).getNextStartedActivity();
    assertNotNull("the entry opened no detail screen", next);
    HttpLoggerDetailActivity detail = Robolectric.buildActivity(HttpLoggerDetailActivity.class, next).setup().get();
    String lines = ((TextView) detail.findViewById(R.id.content)).getText().toString();
    assertTrue(lines, lines.startsWith("--> POST https://server.example/api/user/a/v2/sms/captcha/send"));
    assertTrue(lines, lines.contains("13800000107") && lines.contains("<-- 200"));
  }

  /** With the log off a call passes unrecorded, and switching the log clears what it held. */
  @Test
  public void logOffRecordsNothingAndSwitchingClears() throws Exception {
    HttpLoggerDataKt.changeHttpLogEnable(true);
    call("13800000108");
    assertEquals(1, HttpLoggerDataKt.getLogDataList().size());
    HttpLoggerDataKt.changeHttpLogEnable(false);
    call("13800000109");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, HttpLoggerDataKt.getLogDataList().size());
  }
}
