/*
 * Runs a simple drawing screen around a DrawingView. The pen and eraser buttons set stroke width
 * and colour, and undo and clear are passed straight to the view. The eraser is the same pen set
 * to white at width 50, while the pen draws black at width 10. setDefaultRes keeps the two tool
 * icons in step, showing the selected tool with its pressed image. initPen applies the same state
 * as pressing the pen, so the screen opens in pen mode.
 */
package com.lantetia.game.tt;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantetia.game.R;
import com.lantetia.game.view.DrawingView;

public class PaintActivity extends BaseActivity implements View.OnClickListener {
    private DrawingView drawingView;
    private ImageView eraser, pen;
    private TextView undo, clear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paint;
    }

    @Override
    protected void initView() {
        super.initView();
        find(R.id.iv_back).setOnClickListener(this);
        drawingView = (DrawingView) find(R.id.drawing);
        eraser = (ImageView) find(R.id.eraser);
        eraser.setOnClickListener(this);
        pen = (ImageView) find(R.id.pen);
        pen.setOnClickListener(this);
        undo = (TextView) find(R.id.undo);
        undo.setOnClickListener(this);
        clear = (TextView) find(R.id.clear);
        clear.setOnClickListener(this);
        initPen();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.eraser:
                // Eraser mode: white at width 50, five times the pen's width of 10.
                setDefaultRes(1);
                drawingView.setPenSize(50);
                drawingView.setPenColor(Color.WHITE);
                break;
            case R.id.pen:
                setDefaultRes(0);
                drawingView.setPenSize(10);
                drawingView.setPenColor(Color.BLACK);
                break;
            case R.id.undo:
                drawingView.undo();
                break;
            case R.id.clear:
                drawingView.clear();
                break;
        }
    }

    private void initPen() {
        // Uses the same colour and size as the pen button, applied after initializePen.
        drawingView.initializePen();
        drawingView.setPenColor(Color.BLACK);
        drawingView.setPenSize(10);
        setDefaultRes(0);
    }

    /**
     * tool 0 marks the pen as selected and 1 marks the eraser; any other value leaves both icons
     * unchanged.
     */
    private void setDefaultRes(int tool) {
        if (tool == 0) {
            pen.setImageResource(R.mipmap.icon_pen_pre);
            eraser.setImageResource(R.mipmap.icon_yxpc);
        } else if (tool == 1) {
            eraser.setImageResource(R.mipmap.icon_yxpc_pre);
            pen.setImageResource(R.mipmap.icon_pen);
        }
    }
}
