/*
 * Declares the three dialog actions EXIT, DOWNLOAD and UPDATE.
 */
package com.ralleria.prophetekacou.model;

public enum  DialogAction {
    EXIT, DOWNLOAD, UPDATE
}
