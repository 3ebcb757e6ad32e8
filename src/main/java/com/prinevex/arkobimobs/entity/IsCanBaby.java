/*
 * Has a single method that returns a boolean isCanBaby flag.
 */
package com.prinevex.arkobimobs.entity;

public interface IsCanBaby {
    boolean isCanBaby();
}
