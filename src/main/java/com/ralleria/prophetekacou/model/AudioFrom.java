/*
 * A two-value marker whose constants are NOTHING and SERMON.
 */
package com.ralleria.prophetekacou.model;

public enum AudioFrom {
    NOTHING,
    SERMON;
}
