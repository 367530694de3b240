/*
 * Robolectric tests of the picture word quiz. The resource behind iv_img tells which question is
 * shown, and the latest dialog tells what the last answer raised. answer types into et_word and
 * taps et_send, so each dialog check follows one submission.
 */
package com.lantetia.game.tt;

import static com.lantetia.game.tt.Ui.dialog;
import static com.lantetia.game.tt.Ui.start;
import static com.lantetia.game.tt.Ui.tap;
import static com.lantetia.game.tt.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.lantetia.game.R;
import com.lantetia.game.view.KTCCErrDialog;
import com.lantetia.game.view.KTCCRightDialog;
import com.lantetia.game.view.KTCCTipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KTCCTest {

    private static int picture(KTCCActivity quiz) {
        // The drawable's shadow gives the resource id it was created from, so questions are
        // compared by resource, not by pixels.
        return shadowOf(((ImageView) quiz.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId();
    }

    private static void answer(KTCCActivity quiz, String word) {
        ((EditText) quiz.findViewById(R.id.et_word)).setText(word);
        tap(quiz, R.id.et_send);
    }

    @Test
    public void aRightAnswerMovesOnAndOthersAreWrong() {
        KTCCActivity quiz = start(KTCCActivity.class);
        assertEquals(R.mipmap.ktcc_02, picture(quiz));
        tap(quiz, R.id.iv_tips);
        assertTrue(dialog() instanceof KTCCTipsDialog);
        assertTrue(text(dialog()).contains("秦朝灭亡后的**争霸时期"));

        // A blank answer raises no dialog: the latest dialog stays the tips dialog opened just
        // before.
        Dialog before = dialog();
        answer(quiz, "  ");
        assertSame(before, dialog());
        answer(quiz, "劳燕分飞");
        assertTrue(dialog() instanceof KTCCErrDialog);
        // A leading space makes the answer wrong, so the input is compared as typed rather than
        // trimmed.
        answer(quiz, " 楚河汉界");
        assertTrue(dialog() instanceof KTCCErrDialog);

        answer(quiz, "楚河汉界");
        Dialog right = dialog();
        assertTrue(right instanceof KTCCRightDialog);
        assertTrue(text(right).contains("鸿沟"));
        // Confirming the right dialog moves to the next picture and clears the input box.
        right.findViewById(R.id.tv_ok).performClick();
        assertEquals(R.mipmap.ktcc_03, picture(quiz));
        assertEquals("", ((EditText) quiz.findViewById(R.id.et_word)).getText().toString());
    }

    @Test
    public void previousAndNextWrapAtBothEnds() {
        KTCCActivity quiz = start(KTCCActivity.class);
        // Previous from the first question wraps to the last one, ktcc_11, and next from there
        // wraps back to ktcc_02.
        tap(quiz, R.id.tv_last);
        assertEquals(R.mipmap.ktcc_11, picture(quiz));
        tap(quiz, R.id.tv_next);
        assertEquals(R.mipmap.ktcc_02, picture(quiz));
        tap(quiz, R.id.tv_next);
        assertEquals(R.mipmap.ktcc_03, picture(quiz));
    }
}
