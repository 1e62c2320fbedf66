/*
 * Two constants, COMMON and OTHER, with no behaviour of their own.
 */
package com.ralleria.prophetekacou.model;

public enum ToUpdate{
        COMMON,
        OTHER
    }
