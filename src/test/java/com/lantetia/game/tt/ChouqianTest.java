/*
 * Robolectric tests of the lot drawing screen, driven through its controls. draw shakes, reads the
 * lot from the result dialog and closes it; add and delete drive the edit dialog's field and rows.
 * The edit test uses draw to show that the dialog's changes reach the lots used for drawing.
 */
package com.lantetia.game.tt;

import static com.lantetia.game.tt.Ui.dialog;
import static com.lantetia.game.tt.Ui.start;
import static com.lantetia.game.tt.Ui.tap;
import static com.lantetia.game.tt.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.game.R;
import com.lantetia.game.view.ChouqianDialog;
import com.lantetia.game.view.ChouqianResultDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ChouqianTest {

    /** Shakes n times and returns the lots drawn. */
    private static Set<String> draw(ChouqianActivity lots, int n) {
        Set<String> drawn = new HashSet<>();
        for (int i = 0; i < n; i++) {
            tap(lots, R.id.iv_start);
            // The result dialog is expected to be showing once 1700 ms have been waited after the
            // tap.
            Ui.wait(1700);
            Dialog result = dialog();
            assertTrue(result instanceof ChouqianResultDialog && result.isShowing());
            // The dialog text is a prefix line followed by the lot, so the part after the first
            // newline is the lot itself.
            drawn.add(text(result).substring(text(result).indexOf('\n') + 1));
            result.findViewById(R.id.tv_ok).performClick();
        }
        return drawn;
    }

    private static void delete(Dialog edit, int position) {
        RecyclerView list = edit.findViewById(R.id.rlv_content);
        // The row must be laid out; otherwise findViewHolderForAdapterPosition returns null. The
        // helper deletes by tapping the row's iv_add view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_add).performClick();
        Ui.idle();
    }

    private static void add(Dialog edit, String lot) {
        ((EditText) edit.findViewById(R.id.et_txt)).setText(lot);
        edit.findViewById(R.id.tv_add).performClick();
        Ui.idle();
    }

    @Test
    public void aShakeDrawsEveryLot() {
        ChouqianActivity lots = start(ChouqianActivity.class);
        // Thirty draws from the two starting lots must include both and nothing else.
        assertEquals(Set.of("唱一首歌", "讲个笑话"), draw(lots, 30));
    }

    @Test
    public void theDialogAddsAndDeletesLotsButKeepsTheLast() {
        ChouqianActivity lots = start(ChouqianActivity.class);
        tap(lots, R.id.tv_modify);
        Dialog edit = dialog();
        assertTrue(edit instanceof ChouqianDialog && edit.isShowing());
        Ui.idle();
        // Spaces alone trim to empty and are not added, so the count goes from two to three only
        // through the real lot.
        add(edit, "   ");
        add(edit, "跳个舞");
        RecyclerView list = edit.findViewById(R.id.rlv_content);
        assertEquals(3, list.getAdapter().getItemCount());
        // Two of the three lots are deleted; the third delete is refused because it would empty
        // the list.
        delete(edit, 0);
        delete(edit, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        delete(edit, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        edit.findViewById(R.id.tv_ok).performClick();
        // After the dialog closes, only the added lot is left, so every draw returns it.
        assertEquals(Set.of("跳个舞"), draw(lots, 3));
    }
}
