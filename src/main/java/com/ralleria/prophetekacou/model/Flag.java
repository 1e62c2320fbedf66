/*
 * Turns a language display label into a drawable resource id, a database file name and a text
 * direction, once, in the constructor, and keeps the label itself as the sort key. The switch is
 * the only code that sets those three values, so each getter returns what that single match chose.
 * compareTo reads only name, so sorting flags orders them by label regardless of image or
 * database. Renaming through setName moves a flag in that order without changing its database.
 */
package com.ralleria.prophetekacou.model;

import com.ralleria.prophetekacou.R;

/**
 * Apart from name, instances never change after construction: no setter exists for idImage, dbName
 * or textDirection.
 */
public class Flag implements Comparable<Flag> {
    /**
     * Once a case matches, textDirection holds the text "LTR" or "RTL". When set, dbName is a bare
     * file name of the form matth25v6_ plus a code plus .db, with no directory part.
     */
    private String name, textDirection, dbName;
    /**
     * Holds an R.drawable id; Android never issues 0 as a resource id, so 0 is a reliable sign
     * that no case matched.
     */
    private int idImage;

    /**
     * Maps a display name to a drawable, a database file name and a text direction. An unmatched
     * name leaves dbName and textDirection null and idImage 0, so callers must not assume a lookup
     * succeeded.
     */
    public Flag(String name) {
        this.name = name;
        // A String switch matches with equals, so labels are exact and case-sensitive: "english",
        // "Français " with a trailing space, or "Hindi" without its native-script prefix reach no
        // case. A null name throws NullPointerException here, so no Flag is ever built from null.
        switch (name) {
            // Labels mix native-script names, English names, and native names followed by an
            // English name in parentheses; callers must pass the full label exactly as written,
            // including any parenthesised part.
            case "中国":
                this.idImage = R.drawable.chine;
                this.dbName = "matth25v6_zh.db";
                this.textDirection = "LTR";
                break;
            case "English":
                this.idImage = R.drawable.anglais;
                this.dbName = "matth25v6_en.db";
                this.textDirection = "LTR";
                break;
            // Accented labels such as Français, Baoulé or Guaraní match only when the caller uses
            // the same precomposed characters; a base letter followed by a combining accent is a
            // different String and falls through.
            case "Français":
                this.idImage = R.drawable.francais;
                this.dbName = "matth25v6_fr.db";
                this.textDirection = "LTR";
                break;
            case "Sango":
                this.idImage = R.drawable.centrafrique;
                this.dbName = "matth25v6_sg.db";
                this.textDirection = "LTR";
                break;
            // Sena, Macua and Changana all reuse the mozambique drawable, so only dbName
            // distinguishes them.
            case "Sena":
                this.idImage = R.drawable.mozambique;
                this.dbName = "matth25v6_seh.db";
                this.textDirection = "LTR";
                break;
            // The afriquesud drawable is shared by eight labels: Xhosa, Sepedi, Zulu, Ndebele SA,
            // Afrikaans, Venda, Setswana and Xitsonga. An image id therefore cannot be mapped back
            // to a single language.
            case "Xhosa":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_xh.db";
                this.textDirection = "LTR";
                break;
            case "Swahili":
                this.idImage = R.drawable.swahili;
                this.dbName = "matth25v6_sw.db";
                this.textDirection = "LTR";
                break;
            case "Deutsch":
                this.idImage = R.drawable.allemand;
                this.dbName = "matth25v6_de.db";
                this.textDirection = "LTR";
                break;
            // Fon and Goun both use the benin drawable, each with its own database.
            case "Fon":
                this.idImage = R.drawable.benin;
                this.dbName = "matth25v6_fon.db";
                this.textDirection = "LTR";
                break;
            case "Sepedi":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_nso.db";
                this.textDirection = "LTR";
                break;
            // Umbundu and Chokwe share the angola drawable.
            case "Umbundu":
                this.idImage = R.drawable.angola;
                this.dbName = "matth25v6_umb.db";
                this.textDirection = "LTR";
                break;
            // Pidgin and Fufuldé share the cameroun drawable.
            case "Pidgin":
                this.idImage = R.drawable.cameroun;
                this.dbName = "matth25v6_crp.db";
                this.textDirection = "LTR";
                break;
            case "Wolof":
                this.idImage = R.drawable.senegal;
                this.dbName = "matth25v6_wo.db";
                this.textDirection = "LTR";
                break;
            case "Fufuldé":
                this.idImage = R.drawable.cameroun;
                this.dbName = "matth25v6_ful.db";
                this.textDirection = "LTR";
                break;
            // Yoruba and Hausa share the nigeria drawable.
            case "Yoruba":
                this.idImage = R.drawable.nigeria;
                this.dbName = "matth25v6_yo.db";
                this.textDirection = "LTR";
                break;
            // Ewe and Kabiyè share the togo drawable.
            case "Ewe":
                this.idImage = R.drawable.togo;
                this.dbName = "matth25v6_ee.db";
                this.textDirection = "LTR";
                break;
            case "Lingala":
                this.idImage = R.drawable.sayu;
                this.dbName = "matth25v6_ln.db";
                this.textDirection = "LTR";
                break;
            case "Nederland":
                this.idImage = R.drawable.neerlandais;
                this.dbName = "matth25v6_nl.db";
                this.textDirection = "LTR";
                break;
            case "Zulu":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_zu.db";
                this.textDirection = "LTR";
                break;
            case "Polski":
                this.idImage = R.drawable.pologne;
                this.dbName = "matth25v6_pl.db";
                this.textDirection = "LTR";
                break;
            case "Twi":
                this.idImage = R.drawable.ghana;
                this.dbName = "matth25v6_tw.db";
                this.textDirection = "LTR";
                break;
            case "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (Tamil)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_ta.db";
                this.textDirection = "LTR";
                break;
            case "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02 (Malayalam)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_ml.db";
                this.textDirection = "LTR";
                break;
            case "Indenosia":
                this.idImage = R.drawable.indonesien;
                this.dbName = "matth25v6_id.db";
                this.textDirection = "LTR";
                break;
            // This is the only label starting with a lowercase ASCII letter, so compareTo sorts it
            // after every label starting with an uppercase ASCII letter: against "Zulu" it
            // compares 'i' (105) with 'Z' (90) and returns a positive value.
            case "italiano":
                this.idImage = R.drawable.italie;
                this.dbName = "matth25v6_it.db";
                this.textDirection = "LTR";
                break;
            case "Chokwe":
                this.idImage = R.drawable.angola;
                this.dbName = "matth25v6_cjk.db";
                this.textDirection = "LTR";
                break;
            case "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1 (Kannada)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_kn.db";
                this.textDirection = "LTR";
                break;
            // Ndebele SA and the plain Ndebele label are matched as whole strings, not prefixes.
            // They lead to different drawables and to matth25v6_nr.db and matth25v6_nd.db
            // respectively.
            case "Ndebele SA":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_nr.db";
                this.textDirection = "LTR";
                break;
            case "Chichewa":
                this.idImage = R.drawable.malawi;
                this.dbName = "matth25v6_ny.db";
                this.textDirection = "LTR";
                break;
            case "Afrikaans":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_af.db";
                this.textDirection = "LTR";
                break;
            case "Norsk":
                this.idImage = R.drawable.norway;
                this.dbName = "matth25v6_no.db";
                this.textDirection = "LTR";
                break;
            // Baoulé, Dan, Bété and Senoufo all share the coteivoire drawable.
            case "Baoulé":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_bci.db";
                this.textDirection = "LTR";
                break;
            case "Khmer":
                this.idImage = R.drawable.cambodge;
                this.dbName = "matth25v6_km.db";
                this.textDirection = "LTR";
                break;
            case "Kabiyè":
                this.idImage = R.drawable.togo;
                this.dbName = "matth25v6_kbp.db";
                this.textDirection = "LTR";
                break;
            case "Goun":
                this.idImage = R.drawable.benin;
                this.dbName = "matth25v6_guw.db";
                this.textDirection = "LTR";
                break;
            case "Quechua":
                this.idImage = R.drawable.quechua;
                this.dbName = "matth25v6_qu.db";
                this.textDirection = "LTR";
                break;
            case "Dan":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_dnj.db";
                this.textDirection = "LTR";
                break;
            case "Macua":
                this.idImage = R.drawable.mozambique;
                this.dbName = "matth25v6_vmw.db";
                this.textDirection = "LTR";
                break;
            case "فارسی (Persian)":
                this.idImage = R.drawable.persian;
                this.dbName = "matth25v6_fa.db";
                this.textDirection = "LTR";
                break;
            case "Changana":
                this.idImage = R.drawable.mozambique;
                this.dbName = "matth25v6_tso.db";
                this.textDirection = "LTR";
                break;
            // Shona and Ndebele share the zimbabwe drawable.
            case "Shona":
                this.idImage = R.drawable.zimbabwe;
                this.dbName = "matth25v6_sn.db";
                this.textDirection = "LTR";
                break;
            // Only this case and the Arabic one set textDirection to "RTL"; every other case uses "LTR".
            case "Hebrew":
                this.idImage = R.drawable.israel;
                this.dbName = "matth25v6_iw.db";
                this.textDirection = "RTL";
                break;
            case "Bété":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_bet.db";
                this.textDirection = "LTR";
                break;
            case "Bambara":
                this.idImage = R.drawable.mali;
                this.dbName = "matth25v6_bm.db";
                this.textDirection = "LTR";
                break;
            case "Telougou":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_te.db";
                this.textDirection = "LTR";
                break;
            case "Koreen":
                this.idImage = R.drawable.coree;
                this.dbName = "matth25v6_ko.db";
                this.textDirection = "LTR";
                break;
            case "Türkçe":
                this.idImage = R.drawable.turc;
                this.dbName = "matth25v6_tr.db";
                this.textDirection = "LTR";
                break;
            // Tswana and Setswana are separate labels: Tswana uses the tswana drawable and
            // matth25v6_tn.db, while Setswana uses the afriquesud drawable and matth25v6_tsn.db.
            case "Tswana":
                this.idImage = R.drawable.tswana;
                this.dbName = "matth25v6_tn.db";
                this.textDirection = "LTR";
                break;
            case "Kituba":
                this.idImage = R.drawable.congo_braza;
                this.dbName = "matth25v6_ktu.db";
                this.textDirection = "LTR";
                break;
            case "Swati":
                this.idImage = R.drawable.swati;
                this.dbName = "matth25v6_ss.db";
                this.textDirection = "LTR";
                break;
            case "Alur":
                this.idImage = R.drawable.alur;
                this.dbName = "matth25v6_alz.db";
                this.textDirection = "LTR";
                break;
            case "Bengali":
                this.idImage = R.drawable.bengladesh;
                this.dbName = "matth25v6_bn.db";
                this.textDirection = "LTR";
                break;
            case "Kirundi":
                this.idImage = R.drawable.burundi;
                this.dbName = "matth25v6_rn.db";
                this.textDirection = "LTR";
                break;
            // The Test label reuses the francais drawable but opens its own matth25v6_test.db, so
            // only dbName or name tells it apart from Français.
            case "Test":
                this.idImage = R.drawable.francais;
                this.dbName = "matth25v6_test.db";
                this.textDirection = "LTR";
                break;
            case "Tagalog":
                this.idImage = R.drawable.tagalog;
                this.dbName = "matth25v6_tl.db";
                this.textDirection = "LTR";
                break;
            case "Amharic":
                this.idImage = R.drawable.ethiopie;
                this.dbName = "matth25v6_am.db";
                this.textDirection = "LTR";
                break;
            case "Japonais":
                this.idImage = R.drawable.japon;
                this.dbName = "matth25v6_ja.db";
                this.textDirection = "LTR";
                break;
            case "Mòore":
                this.idImage = R.drawable.burkinafaso;
                this.dbName = "matth25v6_mos.db";
                this.textDirection = "LTR";
                break;
            case "Português":
                this.idImage = R.drawable.portugais;
                this.dbName = "matth25v6_pt.db";
                this.textDirection = "LTR";
                break;
            case "Venda":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_ve.db";
                this.textDirection = "LTR";
                break;
            case "Thai":
                this.idImage = R.drawable.thailande;
                this.dbName = "matth25v6_th.db";
                this.textDirection = "LTR";
                break;
            case "Guaraní":
                this.idImage = R.drawable.paraguay;
                this.dbName = "matth25v6_gn.db";
                this.textDirection = "LTR";
                break;
            case "Ndebele":
                this.idImage = R.drawable.zimbabwe;
                this.dbName = "matth25v6_nd.db";
                this.textDirection = "LTR";
                break;
            case "Maya":
                this.idImage = R.drawable.maya;
                this.dbName = "matth25v6_myn.db";
                this.textDirection = "LTR";
                break;
            case "Setswana":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_tsn.db";
                this.textDirection = "LTR";
                break;
            case "हिन्दी (Hindi)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_hi.db";
                this.textDirection = "LTR";
                break;
            case "Xitsonga":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_ts.db";
                this.textDirection = "LTR";
                break;
            case "Hausa":
                this.idImage = R.drawable.nigeria;
                this.dbName = "matth25v6_ha.db";
                this.textDirection = "LTR";
                break;
            case "Fang (Equatorial Guinea)":
                this.idImage = R.drawable.guinea_equat;
                this.dbName = "matth25v6_fan.db";
                this.textDirection = "LTR";
                break;
            case "русский (Russian)":
                this.idImage = R.drawable.russie;
                this.dbName = "matth25v6_ru.db";
                this.textDirection = "LTR";
                break;
            case "Română":
                this.idImage = R.drawable.roumanie;
                this.dbName = "matth25v6_ro.db";
                this.textDirection = "LTR";
                break;
            case "Kinyarwanda":
                this.idImage = R.drawable.rwanda;
                this.dbName = "matth25v6_rw.db";
                this.textDirection = "LTR";
                break;
            case "Sesotho":
                this.idImage = R.drawable.lesotho;
                this.dbName = "matth25v6_ls.db";
                this.textDirection = "LTR";
                break;
            case "Senoufo":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_sev.db";
                this.textDirection = "LTR";
                break;
            case "Malagasy":
                this.idImage = R.drawable.malagasy;
                this.dbName = "matth25v6_mlg.db";
                this.textDirection = "LTR";
                break;
            case "العربية (Arabic)":
                this.idImage = R.drawable.arabe;
                this.dbName = "matth25v6_ar.db";
                this.textDirection = "RTL";
                break;
            // No default branch follows, so supporting another language means adding a case here
            // that sets all three fields; a case that omits one leaves that field at its default.
            case "Español":
                this.idImage = R.drawable.espagne;
                this.dbName = "matth25v6_es.db";
                this.textDirection = "LTR";
                break;
        }
    }

    /**
     * Returns the constructor's label or the last value given to setName; this is the key
     * compareTo reads.
     */
    public String getName() {
        return name;
    }

    /**
     * Changes only the name; idImage, dbName and textDirection keep the values chosen for the name given to
     * the constructor.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 for an unmatched label; passing 0 to a resource lookup throws
     * Resources.NotFoundException, so check it first.
     */
    public int getIdImage() {
        return idImage;
    }

    /**
     * Returns null for an unmatched label, otherwise just a file name with no path.
     */
    public String getDbName() {
        return dbName;
    }

    /**
     * Orders by String.compareTo on the labels, which compares UTF-16 code units. "English"
     * precedes "Español" because 'n' (110) is below 's' (115), and labels starting with Latin
     * letters precede those starting with Arabic, Cyrillic or CJK characters. A null name on
     * either side throws NullPointerException. Renaming a flag with setName changes its position,
     * so any sorted collection holding it must be re-sorted.
     */
    @Override
    public int compareTo(Flag flag) {
        return name.compareTo(flag.getName());
    }
}
