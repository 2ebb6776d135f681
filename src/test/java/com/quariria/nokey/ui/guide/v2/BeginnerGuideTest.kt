/*
 * Walks the beginner guide from its intro through four step pages to the finish page, and checks
 * that finishing closes every one of them. awaitStarted returns the next started intent, and
 * TestSession.open builds the real screen from it; each step's tvIKnow click starts the next page.
 * For each step the loop checks the intent's step index and PRO bizType and looks for the matching
 * title among the page's texts.
 */
package com.quariria.nokey.ui.guide.v2

import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.host
import com.quariria.nokey.ui.ScreenChecks.settle
import com.quariria.nokey.ui.ScreenChecks.texts
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The beginner guide, from its intro through the four steps to the finish page. */
@RunWith(RobolectricTestRunner::class)
class BeginnerGuideTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /** Intro -> steps 1..4 (the PRO texts) -> finish; "finish" closes every guide page. */
    @Test
    fun guideRunsThroughStepsAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        BeginnerGuideActivity.launch(host(), true)
        val intro = TestSession.open(BeginnerGuideActivity::class.java, awaitStarted())
        settle(2)
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.tvJump).visibility)
        intro.findViewById<View>(R.id.tvBeginner).performClick()
        // Titles by step index: step 0 uses the page2 title, steps 1 to 3 the PRO step 2 to step 4
        // titles.
        val titles = intArrayOf(
            R.string.app_guide_page2_title, R.string.app_guide_page2_pro_step2_title,
            R.string.app_guide_page2_title_pro_step3_title, R.string.app_guide_page2_title_pro_step4_title
        )
        val steps = ArrayList<BeginnerGuideStepActivity>()
        for (i in 0..3) {
            val next = awaitStarted()
            assertEquals(BeginnerGuideStepActivity::class.java.name, next.component?.className)
            assertEquals(i, next.getIntExtra("step", -1))
            assertEquals(KeyVersion.PRO.type, next.getIntExtra("bizType", -1))
            val step = TestSession.open(BeginnerGuideStepActivity::class.java, next)
            settle(1)
            // The failure message is the page's texts, so a failed run shows what the step
            // actually displayed.
            assertTrue(texts(step), texts(step).contains(app.getString(titles[i])))
            // Every step page is kept so that the end can check that each one is finishing.
            steps.add(step)
            step.findViewById<View>(R.id.tvIKnow).performClick()
        }
        val finishIntent = awaitStarted()
        assertEquals(BeginnerGuideFinishActivity::class.java.name, finishIntent.component?.className)
        val finish = TestSession.open(BeginnerGuideFinishActivity::class.java, finishIntent)
        finish.findViewById<View>(R.id.tvFinish).performClick()
        settle(2)
        // After the finish click and two settles, the finish page, the intro and all four steps
        // must be finishing.
        assertTrue(finish.isFinishing)
        assertTrue("the intro stayed open", intro.isFinishing)
        assertTrue("a step stayed open", steps.all { it.isFinishing })
    }
}
