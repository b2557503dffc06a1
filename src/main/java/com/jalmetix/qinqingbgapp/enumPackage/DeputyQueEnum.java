/*
 * Issue types that pair a numeric type code with a display label, with getEnumBytype mapping a
 * code back to its constant.
 */
package com.jalmetix.qinqingbgapp.enumPackage;

/**
 * 副书记议事下的问题类型
 */
public enum DeputyQueEnum {
    /**
     * 土地问题
     */
    DeputyQueEnum_1(1,"土地问题"),

    /**
     * 资金问题
     */
    DeputyQueEnum_2(2,"资金问题"),

    /**
     * 用工问题
     */
    DeputyQueEnum_3(3,"用工问题"),

    /**
     * 环保问题
     */
    DeputyQueEnum_4(4,"环保问题"),

    /**
     * 审批问题
     */
    DeputyQueEnum_5(5,"审批问题"),

    /**
     * 其他问题
     */
    DeputyQueEnum_99(99,"其他问题");


    private int type;
    private String name;
    DeputyQueEnum(int type, String name){
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * The setters change the enum constant shared by the whole app, and a changed type also
     * changes what getEnumBytype finds.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This is a linear scan over the constants by type code. Codes outside 1–5 and 99 (for example
     * 6) give null, so callers must handle a missing match.
     */
    public static DeputyQueEnum getEnumBytype(int type){
        for(DeputyQueEnum enum2: DeputyQueEnum.class.getEnumConstants()){
            if (type == enum2.type){
                return enum2;
            }
        }
        return null;
    }
}
