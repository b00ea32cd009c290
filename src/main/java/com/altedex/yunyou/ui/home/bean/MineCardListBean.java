/*
 * Models a response whose data field holds a list of card entries, built on BaseHttpModel so it
 * also carries whatever that parent declares. Each DataDTO is a mutable holder with one getter and
 * one setter per field, and nothing is validated or derived. Boxed numbers and Object fields let
 * missing or oddly shaped values stay null rather than forcing a default.
 */
package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

public class MineCardListBean extends BaseHttpModel {

    /**
     * Null until set, since no empty list is assigned, so callers should check it before
     * iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataDTO can be created without an enclosing MineCardListBean.
     */
    public static class DataDTO {

        /**
         * Integer rather than int, so a missing id stays null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer cardCaseId;
        private String cardName;
        private Integer cardClassId;
        private String cardClassName;
        /**
         * Typed as Object, so it can hold a value of any shape, including null; callers must check
         * its runtime type before casting.
         */
        private Object cardClassImage;
        private String cardTitle;
        private String cardLogo;
        /**
         * Object like cardClassImage, while cardLogo and cardDetailImage are Strings, so the
         * image-like fields are not read the same way.
         */
        private Object cardBackground;
        private String cardDetailImage;
        private String instruction;
        private Integer dr;
        /**
         * createTime is a Long while updateTime is an Object, so the two time fields cannot be
         * compared without first checking updateTime's type.
         */
        private Long createTime;
        private Object updateTime;
        /**
         * Boxed, so reading it into an int throws when it is null.
         */
        private Integer count;
        private String globalStores;
        /**
         * Null unless set; the setter stores the given list reference as is.
         */
        private List<String> cardLabels;

        public Integer getCardCaseId() {
            return cardCaseId;
        }

        public void setCardCaseId(Integer cardCaseId) {
            this.cardCaseId = cardCaseId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public Integer getCardClassId() {
            return cardClassId;
        }

        public void setCardClassId(Integer cardClassId) {
            this.cardClassId = cardClassId;
        }

        public String getCardClassName() {
            return cardClassName;
        }

        public void setCardClassName(String cardClassName) {
            this.cardClassName = cardClassName;
        }

        /**
         * Returns the stored Object unchanged, with no conversion.
         */
        public Object getCardClassImage() {
            return cardClassImage;
        }

        public void setCardClassImage(Object cardClassImage) {
            this.cardClassImage = cardClassImage;
        }

        public String getCardTitle() {
            return cardTitle;
        }

        public void setCardTitle(String cardTitle) {
            this.cardTitle = cardTitle;
        }

        public String getCardLogo() {
            return cardLogo;
        }

        public void setCardLogo(String cardLogo) {
            this.cardLogo = cardLogo;
        }

        public Object getCardBackground() {
            return cardBackground;
        }

        public void setCardBackground(Object cardBackground) {
            this.cardBackground = cardBackground;
        }

        public String getCardDetailImage() {
            return cardDetailImage;
        }

        public void setCardDetailImage(String cardDetailImage) {
            this.cardDetailImage = cardDetailImage;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public Integer getDr() {
            return dr;
        }

        public void setDr(Integer dr) {
            this.dr = dr;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public String getGlobalStores() {
            return globalStores;
        }

        public void setGlobalStores(String globalStores) {
            this.globalStores = globalStores;
        }

        /**
         * Returns the stored list itself, so changes made through it by a caller show up in this
         * object.
         */
        public List<String> getCardLabels() {
            return cardLabels;
        }

        public void setCardLabels(List<String> cardLabels) {
            this.cardLabels = cardLabels;
        }
    }
}
