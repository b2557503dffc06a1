/*
 * Lists the steps a deputy issue can move through, each with a display name and a matching title,
 * and looks them up by their numeric type.
 */
package com.jalmetix.qinqingbgapp.enumPackage;

/**
 * 帮办的节点流转：0 分发，1 办理，2 交办，3 撤回，4 驳回，5 交办
 */
public enum DeputyNodeFlowEnum {
    DeputyNodeFlowEnum_0(0, "分发", "分发说明"),
    DeputyNodeFlowEnum_1(1, "办理", "办理进展"),
    DeputyNodeFlowEnum_2(2, "交办", "交办原因"),
    DeputyNodeFlowEnum_3(3, "撤回", "撤回原因"),
    DeputyNodeFlowEnum_4(4, "驳回", "驳回原因"),
    DeputyNodeFlowEnum_5(5, "交办", "交办原因");

    private int type;
    private String name;
    private String title;

    DeputyNodeFlowEnum(int type, String name, String title) {
        this.type = type;
        this.name = name;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 未知的 type 返回“办理”，调用处直接取值
     */
    public static DeputyNodeFlowEnum getEnumBytype(int type) {
        // Linear scan over the constants. An unknown type such as 9 falls back to
        // DeputyNodeFlowEnum_1, so callers never receive null. Types 2 and 5 share the same name
        // and title.
        for (DeputyNodeFlowEnum e : values()) {
            if (e.type == type) {
                return e;
            }
        }
        return DeputyNodeFlowEnum_1;
    }
}
