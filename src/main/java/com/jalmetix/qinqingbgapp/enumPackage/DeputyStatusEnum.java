/*
 * Maps the numeric status of a deputy issue to its label and display color. The colors are packed
 * ARGB ints of the kind Android color APIs take.
 */
package com.jalmetix.qinqingbgapp.enumPackage;

/**
 * 帮办问题的状态：0 待办理，1 办理中，2 已办结；color 为颜色值
 */
public enum DeputyStatusEnum {
    DeputyStatusEnum_0(0, "待办理", 0xffff7d00),
    DeputyStatusEnum_1(1, "办理中", 0xff2c7ffa),
    DeputyStatusEnum_2(2, "已办结", 0xff999999);

    private int status;
    private String name;
    private int color;

    DeputyStatusEnum(int status, String name, int color) {
        this.status = status;
        this.name = name;
        this.color = color;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    /**
     * 未知的状态返回“待办理”，调用处直接取值
     */
    public static DeputyStatusEnum getEnumBytype(int status) {
        // Linear scan over the constants. An unknown status such as 7 returns DeputyStatusEnum_0,
        // so callers never receive null.
        for (DeputyStatusEnum e : values()) {
            if (e.status == status) {
                return e;
            }
        }
        return DeputyStatusEnum_0;
    }
}
