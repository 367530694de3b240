/*
 * Builds the lot editor. The adapter gets its own copy of the lots, and each delete or add is
 * applied both to that copy and to the caller's list at the same position. The two lists therefore
 * stay in step, and a position from the adapter also indexes the list. tv_ok only closes the
 * dialog, because every change is already in the list by then.
 */
package com.lantetia.game.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.game.R;
import com.lantetia.game.adapter.ChouqianAdapter;
import com.lantetia.game.util.ToastUtils;

import java.util.List;

/**
 * Edits the drawing lots in place: the list given is the activity's own. The draw needs at least
 * one lot, so the last one is not deleted; blank input is not added.
 */
public class ChouqianDialog extends Dialog {

    public ChouqianDialog(final Context context, final List<String> list) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chouqian);
        RecyclerView rlv_content = findViewById(R.id.rlv_content);
        rlv_content.setLayoutManager(new LinearLayoutManager(context));
        final ChouqianAdapter adapter = new ChouqianAdapter(R.layout.item_chouqian);
        adapter.getData().addAll(list);
        rlv_content.setAdapter(adapter);
        adapter.setConfrim(new ChouqianAdapter.Confrim() {
            @Override
            public void del(int position) {
                // With two lots, one delete leaves one; a second delete only shows a toast and
                // changes neither list.
                if (list.size() <= 1) {
                    ToastUtils.show(context, "至少保留一个签");
                    return;
                }
                list.remove(position);
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });

        final EditText et_txt = findViewById(R.id.et_txt);
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            // Trimmed, so text made of spaces counts as empty and is ignored. The field is cleared
            // only after a lot is added.
            String txt = et_txt.getText().toString().trim();
            if (TextUtils.isEmpty(txt)) {
                return;
            }
            list.add(txt);
            adapter.addData(txt);
            et_txt.setText("");
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
