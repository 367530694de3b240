/*
 * Robolectric tests of the level game that read the start activity's fields directly: cgAdapter
 * holds the cards, mList the numbers drawn as losing cards, cards the level, and startGame deals a
 * board. The card helper picks a losing or safe card by checking its luckyNo against mList, so
 * each test chooses its outcome instead of relying on chance. The tests check board sizes per
 * level, the dialog that follows a tap, and how back presses and taps are held off while a dialog
 * shows.
 */
package com.lantetia.game.tt;

import static com.lantetia.game.tt.Ui.dialog;
import static com.lantetia.game.tt.Ui.opened;
import static com.lantetia.game.tt.Ui.start;
import static com.lantetia.game.tt.Ui.tap;
import static com.lantetia.game.tt.Ui.tapRow;
import static com.lantetia.game.tt.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.lantetia.game.R;
import com.lantetia.game.entity.ChuangGuanModel;
import com.lantetia.game.view.ChuangguanDialog;
import com.lantetia.game.view.ChuangguanSucDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ChuangGuanTest {

    /** The first card whose number is (or is not) drawn as a losing card. */
    private static int card(ChuangGuanStartActivity game, boolean losing) {
        for (int i = 0; i < game.cgAdapter.getData().size(); i++) {
            // A card loses exactly when its number is in mList; luckyNo is boxed for the contains
            // check.
            if (game.mList.contains(game.cgAdapter.getData().get(i).getLuckyNo()) == losing) {
                return i;
            }
        }
        // Fails the test when the board has no card of the requested kind.
        throw new AssertionError("no such card");
    }

    @Test
    public void entryOpensTheGameAndTheRules() throws Exception {
        ChuangGuanActivity entry = start(ChuangGuanActivity.class);
        tap(entry, R.id.tv_start);
        assertEquals(ChuangGuanStartActivity.class, opened(entry));
        tap(entry, R.id.tv_gz);
        assertEquals(ChuanggGuanGuizeActivity.class, opened(entry));

        ChuanggGuanGuizeActivity rules = start(ChuanggGuanGuizeActivity.class);
        assertTrue(((TextView) rules.findViewById(R.id.tv_rules)).getText().toString().contains("37关"));
        tap(rules, R.id.iv_back);
        assertTrue(rules.isFinishing());
    }

    @Test
    public void aSafeCardRevealsTheBoardThenLeadsToTheNextLevelOrBackToOne() {
        ChuangGuanStartActivity game = start(ChuangGuanStartActivity.class);
        // Level 1 deals 20 cards.
        assertEquals(20, game.cgAdapter.getItemCount());
        // A safe tap opens the whole board: no card stays face down with type 0.
        tapRow(game, card(game, false));
        for (ChuangGuanModel model : game.cgAdapter.getData()) {
            assertNotEquals(0, model.getType());
        }
        // The pass dialog is not there right after the tap; it is expected only after 1000 ms.
        assertFalse(dialog() instanceof ChuangguanDialog);
        Ui.wait(1000);
        Dialog passed = dialog();
        assertTrue(passed instanceof ChuangguanDialog && passed.isShowing());
        assertTrue(text(passed).contains("第2关"));
        // While the dialog shows, back must not close the game.
        game.onBackPressed();
        assertFalse(game.isFinishing());
        passed.findViewById(R.id.tv_ok).performClick();
        Ui.idle();
        // Level 2 deals one card fewer, 19, all face down again.
        assertEquals(19, game.cgAdapter.getItemCount());
        assertEquals(0, game.cgAdapter.getData().get(0).getType());

        tapRow(game, card(game, false));
        Ui.wait(1000);
        // tv_cancel restarts at level 1 with 20 cards. With no dialog left, back then finishes the
        // screen.
        dialog().findViewById(R.id.tv_cancel).performClick();
        Ui.idle();
        assertEquals(20, game.cgAdapter.getItemCount());
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aLosingCardIsMarkedAndPlayRestartsOrGoesOn() {
        ChuangGuanStartActivity game = start(ChuangGuanStartActivity.class);
        // Setting cards inside the call keeps the level field and the dealt board in agreement.
        game.startGame(game.cards = 5);
        Ui.idle();
        int losing = card(game, true);
        tapRow(game, losing);
        // The losing card becomes type 2 and carries check 1 as the tapped card.
        assertEquals(2, game.cgAdapter.getData().get(losing).getType());
        assertEquals(1, game.cgAdapter.getData().get(losing).getCheck());
        dialog().findViewById(R.id.tv_cancel).performClick();
        Ui.idle();
        // Starting over resets the level to 1 and deals 20 cards again.
        assertEquals(1, game.cards);
        assertEquals(20, game.cgAdapter.getItemCount());

        tapRow(game, card(game, true));
        Dialog hit = dialog();
        assertTrue(hit instanceof ChuangguanDialog && hit.isShowing());
        // Back closes neither it nor the screen, and taps on the board wait for it.
        game.onBackPressed();
        assertFalse(game.isFinishing());
        hit.onBackPressed();
        assertTrue(hit.isShowing());
        int safe = card(game, false);
        // With the hit dialog open, a tap on a safe card leaves it face down.
        tapRow(game, safe);
        assertEquals(0, game.cgAdapter.getData().get(safe).getType());

        hit.findViewById(R.id.tv_ok).performClick();
        Ui.idle();
        assertFalse(hit.isShowing());
        tapRow(game, safe);
        // After tv_ok, play goes on with the same board, and the same safe card now opens as type
        // 1.
        assertEquals(1, game.cgAdapter.getData().get(safe).getType());
    }

    @Test
    public void fromLevelTwentyAllButOneCardLoseAndLevelThirtySevenEndsTheGame() {
        ChuangGuanStartActivity game = start(ChuangGuanStartActivity.class);
        game.startGame(game.cards = 20);
        // Level 20 deals 3 cards, and mList holds 2 distinct numbers.
        assertEquals(3, game.cgAdapter.getItemCount());
        assertEquals(2, new HashSet<>(game.mList).size());

        game.startGame(game.cards = 37);
        Ui.idle();
        assertEquals(20, game.cgAdapter.getItemCount());
        // Level 37 deals 20 cards with 19 distinct losing numbers, so only one card is safe.
        assertEquals(19, new HashSet<>(game.mList).size());
        // Passing level 37 shows the all-levels dialog instead of the next-level one, and back
        // does not close it.
        tapRow(game, card(game, false));
        Dialog won = dialog();
        assertTrue(won instanceof ChuangguanSucDialog && won.isShowing());
        won.onBackPressed();
        assertTrue(won.isShowing());
        won.findViewById(R.id.tv_ok).performClick();
        Ui.idle();
        // Its control restarts the game at level 1 with 20 cards.
        assertEquals(1, game.cards);
        assertEquals(20, game.cgAdapter.getItemCount());
    }
}
