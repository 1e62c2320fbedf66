/*
 * Two audio kinds; PlayerService passes SERMON to its downloaded-file lookups.
 */
package com.ralleria.prophetekacou.model;

public enum TypeAudio {
        HYMN,
        SERMON
    }
