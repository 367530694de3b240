package com.lantetia.game.entity;

/**
 * One card of the level game and of the card guess. type: 0 face down, 1 opened, 2 the losing (or
 * lucky) card shown. luckyNo is the card's number, compared with the drawn numbers. check 1 marks
 * the tapped card.
 */
public class ChuangGuanModel {
    private int type;
    /**
     * 1 for the card drawn when the board was dealt.
     */
    private int drawn;
    private int luckyNo;
    private int check;
    private int status;

    public ChuangGuanModel(int type, int drawn, int luckyNo, int check, int status) {
        this.type = type;
        this.drawn = drawn;
        this.luckyNo = luckyNo;
        this.check = check;
        this.status = status;
    }

    public ChuangGuanModel(int type, int drawn, int luckyNo) {
        this(type, drawn, luckyNo, 0, 0);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public int getLuckyNo() {
        return luckyNo;
    }
}
