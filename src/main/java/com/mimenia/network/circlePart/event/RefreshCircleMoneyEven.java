package com.mimenia.network.circlePart.event;

/**
 * Carries the new joining fee text of a circle.
 */
public class RefreshCircleMoneyEven {

    private final String money;

    public RefreshCircleMoneyEven(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
