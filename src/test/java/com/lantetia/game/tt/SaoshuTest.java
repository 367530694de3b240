/*
 * Robolectric tests of the nine-card luck game, read through the SSAdapter behind rlv_content. In
 * the assertions each item's type is 0 before it is opened, 1 once opened empty, and 2 for the
 * lucky card. play opens cards in order and stops at the first tap that raises a new dialog. The
 * second test checks the lucky card is drawn among all cards still unopened rather than fixed when
 * the board is dealt.
 */
package com.lantetia.game.tt;

import static com.lantetia.game.tt.Ui.dialog;
import static com.lantetia.game.tt.Ui.opened;
import static com.lantetia.game.tt.Ui.start;
import static com.lantetia.game.tt.Ui.tap;
import static com.lantetia.game.tt.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.game.R;
import com.lantetia.game.adapter.SSAdapter;
import com.lantetia.game.view.SaoshuDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaoshuTest {

    private static SSAdapter cards(SaoshuActivity game) {
        return (SSAdapter) ((RecyclerView) game.findViewById(R.id.rlv_content)).getAdapter();
    }

    /** Opens the cards from the first on until the lucky one shows; returns its position. */
    private static int play(SaoshuActivity game) {
        for (int i = 0; i < 9; i++) {
            Dialog before = dialog();
            tapRow(game, i);
            // A new latest dialog marks the lucky card; any other tap must leave the card opened
            // empty, type 1.
            if (dialog() != before) {
                assertTrue(dialog() instanceof SaoshuDialog);
                assertEquals(2, cards(game).getData().get(i).getType());
                return i;
            }
            assertEquals(1, cards(game).getData().get(i).getType());
        }
        // Nine taps with no new dialog mean the board held no lucky card.
        throw new AssertionError("no lucky card among nine");
    }

    @Test
    public void missesOpenEmptyCardsUntilTheLuckyOneThenTheBoardRestarts() throws Exception {
        SaoshuActivity game = start(SaoshuActivity.class);
        assertEquals(9, cards(game).getItemCount());
        int lucky = play(game);
        // Once the lucky card shows the board takes no more taps, so a card left at position 8
        // stays at type 0.
        if (lucky < 8) {
            tapRow(game, 8);
            assertEquals(0, cards(game).getData().get(8).getType());
        }
        // tv_start deals a fresh board of nine unopened cards.
        tap(game, R.id.tv_start);
        assertEquals(9, cards(game).getItemCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(0, cards(game).getData().get(i).getType());
        }
        tap(game, R.id.tv_gz);
        assertEquals(SaoshuGuizeActivity.class, opened(game));
        // opened only returns the class, so the rules screen is started directly to read its text.
        SaoshuGuizeActivity rules = start(SaoshuGuizeActivity.class);
        assertTrue(((TextView) rules.findViewById(R.id.tv_rules)).getText().toString().contains("幸运牌"));
    }

    @Test
    public void theLuckyCardIsDrawnAgainAmongAllCardsStillFaceDown() {
        // Opened from the first on, the last card is the lucky one in one board of nine; drawn
        // among fewer cards, hardly ever.
        SaoshuActivity game = start(SaoshuActivity.class);
        int last = 0;
        // At a one-in-nine chance per board, three hits are expected in about 27 boards, so 150
        // boards fail only if the last card wins far more rarely.
        for (int board = 0; board < 150 && last < 3; board++) {
            if (play(game) == 8) {
                last++;
            }
            tap(game, R.id.tv_start);
        }
        assertEquals(3, last);
    }
}
