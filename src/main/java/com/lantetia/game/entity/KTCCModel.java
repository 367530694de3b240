package com.lantetia.game.entity;

/**
 * One picture idiom question: the picture, the tips, the idiom that answers it and its explanation.
 */
public class KTCCModel {
    private final int res;
    private final String tips;
    private final String word;
    private final String desc;

    public KTCCModel(int res, String tips, String word, String desc) {
        this.res = res;
        this.tips = tips;
        this.word = word;
        this.desc = desc;
    }

    public int getRes() {
        return res;
    }

    public String getTips() {
        return tips;
    }

    public String getWord() {
        return word;
    }

    public String getDesc() {
        return desc;
    }
}
