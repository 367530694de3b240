/*
 * Robolectric tests of the dice screen in its two modes, chosen by the int extra type: 1 for
 * single and 2 for multi-player. dice starts the screen and roll taps iv_start; both move the main
 * looper's clock with Ui.wait so delayed work and the roll finish before views are read. Single
 * mode checks the dice count is held between 1 and 5, and that the thrown dice fit inside
 * rl_random without overlapping. Multi mode checks the record list keeps one row per player and
 * begins a new round once every player has thrown.
 */
package com.lantetia.game.tt;

import static com.lantetia.game.tt.Ui.start;
import static com.lantetia.game.tt.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouziTest {

    private static TouziActivity dice(int type) {
        TouziActivity dice = start(TouziActivity.class, new Intent().putExtra("type", type));
        // Waiting 300 ms lets work posted with a delay during start run before the test reads
        // sizes or taps.
        Ui.wait(300);
        return dice;
    }

    /** Throws and waits for the roll to end, then returns the dice in rl_random. */
    private static FrameLayout roll(TouziActivity dice) {
        tap(dice, R.id.iv_start);
        // 700 ms covers the whole roll, after which the dice sit in rl_random.
        Ui.wait(700);
        return dice.findViewById(R.id.rl_random);
    }

    @Test
    public void homeOffersBothModes() {
        int[] ids = {R.id.tv_single, R.id.tv_multi};
        for (int i = 0; i < ids.length; i++) {
            MainActivity home = start(MainActivity.class);
            tap(home, R.id.iv_tz);
            // The popup is not among the activity's views, so it is fetched from the application
            // shadow.
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            pop.getContentView().findViewById(ids[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(TouziActivity.class.getName(), intent.getComponent().getClassName());
            // The control at index i sends type i + 1: tv_single sends 1 and tv_multi sends 2.
            assertEquals(i + 1, intent.getIntExtra("type", 0));
            // Picking a mode also dismisses the popup.
            assertFalse(pop.isShowing());
        }
    }

    @Test
    public void singleModeThrowsOneToFiveDiceWithoutOverlap() {
        TouziActivity dice = dice(1);
        // Each die is added to the field once per throw.
        final int[] added = {0};
        ((FrameLayout) dice.findViewById(R.id.rl_random)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Counting additions shows the field is filled once per throw and no die is added
                // twice.
                added[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        assertEquals(1, roll(dice).getChildCount());
        assertEquals(1, added[0]);
        // Six taps of iv_right from 1 would reach 7, but the count stops at 5; the six iv_left
        // taps later stop at 1.
        for (int i = 0; i < 6; i++) {
            tap(dice, R.id.iv_right);
        }
        assertEquals("5", ((TextView) dice.findViewById(R.id.tv_num)).getText().toString());
        FrameLayout field = roll(dice);
        assertEquals(5, field.getChildCount());
        for (int i = 0; i < 5; i++) {
            View a = field.getChildAt(i);
            // Each die must lie fully inside the field's width and height.
            assertTrue(a.getX() + a.getWidth() <= field.getWidth() && a.getY() + a.getHeight() <= field.getHeight());
            for (int j = i + 1; j < 5; j++) {
                View b = field.getChildAt(j);
                // Each pair of the five dice is turned into rectangles from position and size;
                // Rect.intersects uses strict comparisons, so dice that only touch at an edge
                // pass.
                assertFalse(Rect.intersects(new Rect((int) a.getX(), (int) a.getY(), (int) a.getX() + a.getWidth(), (int) a.getY() + a.getHeight()),
                        new Rect((int) b.getX(), (int) b.getY(), (int) b.getX() + b.getWidth(), (int) b.getY() + b.getHeight())));
            }
        }
        // A die shows an image, not an empty ImageView.
        assertNotNull(((ImageView) field.getChildAt(0)).getDrawable());
        for (int i = 0; i < 6; i++) {
            tap(dice, R.id.iv_left);
        }
        assertEquals("1", ((TextView) dice.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void multiPlayerRecordsEachPlayersOwnThrowAndStartsANewRound() {
        TouziActivity dice = dice(2);
        assertEquals("多人模式", ((TextView) dice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dice.findViewById(R.id.ll_record).getVisibility());
        // One tap sets the player count to 3, so the record starts at 2 players.
        tap(dice, R.id.iv_right_record);
        assertEquals("3", ((TextView) dice.findViewById(R.id.tv_num_record)).getText().toString());

        // Player n throws n dice, so each row shows whose throw it keeps.
        for (int player = 1; player <= 3; player++) {
            roll(dice);
            tap(dice, R.id.iv_right);
        }
        RecyclerView record = dice.findViewById(R.id.rlv_content);
        assertEquals(3, record.getAdapter().getItemCount());
        for (int row = 0; row < 3; row++) {
            ViewGroup dies = record.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_content);
            // Rows follow throw order, so row 0 holds the first player's single die and row 2
            // holds three.
            assertEquals(row + 1, dies.getChildCount());
        }
        assertEquals("当前人数：3", ((TextView) dice.findViewById(R.id.tv_cyrs)).getText().toString());

        // With all three players done, a fourth roll starts a new round: the record keeps only
        // this throw of four dice, and the player count returns to 1.
        roll(dice);
        assertEquals(1, record.getAdapter().getItemCount());
        assertEquals(4, ((ViewGroup) record.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content)).getChildCount());
        assertEquals("当前人数：1", ((TextView) dice.findViewById(R.id.tv_cyrs)).getText().toString());

        // tv_restart empties the record.
        tap(dice, R.id.tv_restart);
        assertEquals(0, record.getAdapter().getItemCount());
        // iv_back2 hides the record panel and iv_record shows it again.
        tap(dice, R.id.iv_back2);
        assertEquals(View.GONE, dice.findViewById(R.id.ll_record).getVisibility());
        tap(dice, R.id.iv_record);
        assertEquals(View.VISIBLE, dice.findViewById(R.id.ll_record).getVisibility());
    }
}
