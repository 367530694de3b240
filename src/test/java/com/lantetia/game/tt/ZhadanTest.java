/*
 * Robolectric test of the bomb timer: three fuse rows in rlv_content, the chosen one drawn in
 * main_tab_text_n, and tv_start starting a countdown shown in tv_time. Ui.wait moves the looper's
 * clock, so each second's tick runs without real waiting.
 */
package com.lantetia.game.tt;

import static com.lantetia.game.tt.Ui.start;
import static com.lantetia.game.tt.Ui.tap;
import static com.lantetia.game.tt.Ui.tapRow;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZhadanTest {

    private static String time(ZhadanActivity bomb) {
        return ((TextView) bomb.findViewById(R.id.tv_time)).getText().toString();
    }

    /** The texts of the rows shown selected, by their text colour. */
    private static String selected(ZhadanActivity bomb) {
        RecyclerView list = bomb.findViewById(R.id.rlv_content);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_data);
            // Selection shows only as text colour, so rows are matched on that colour resource and
            // the texts of every matching row are joined.
            if (row.getCurrentTextColor() == bomb.getColor(R.color.main_tab_text_n)) {
                rows.append(row.getText());
            }
        }
        return rows.toString();
    }

    @Test
    public void theChosenFuseCountsDownAndTheBombGoesOff() {
        ZhadanActivity bomb = start(ZhadanActivity.class);
        assertEquals(3, ((RecyclerView) bomb.findViewById(R.id.rlv_content)).getAdapter().getItemCount());
        // The first row, ten seconds, is chosen when the screen opens.
        assertEquals("10秒", selected(bomb));
        tapRow(bomb, 1);
        assertEquals("30秒", selected(bomb));
        tapRow(bomb, 0);

        tap(bomb, R.id.tv_start);
        // Starting shows the full count at once, before any tick.
        assertEquals("10", time(bomb));
        // Each second's tick may run up to one frame late here.
        Ui.wait(3500);
        // 3.5 seconds, with each tick up to one frame late, gives three ticks: 10 to 7.
        assertEquals("7", time(bomb));
        tap(bomb, R.id.tv_start);
        // A second tap while counting leaves the count at 7 rather than resetting it to 10, and
        // the remaining 7 seconds run out within the next wait.
        assertEquals("7", time(bomb));
        Ui.wait(7500);
        assertEquals("嘭！炸弹爆炸了", time(bomb));

        // Choosing the 30-second row after the explosion and starting again begins at 30; 31
        // seconds covers all thirty ticks plus lateness.
        tapRow(bomb, 1);
        tap(bomb, R.id.tv_start);
        assertEquals("30", time(bomb));
        Ui.wait(31000);
        assertEquals("嘭！炸弹爆炸了", time(bomb));
    }
}
