/*
 * Defines a fixed catalogue of Lato text styles. Each constant pairs a string id with an
 * IFonteConfig callback that writes style settings onto the PeFont handed to it. A caller picks a
 * constant, reads getId() for its string id and calls getFonteConfig().configure(font) to fill in
 * family and size, plus weight, italic, line height and color where the body sets them. The
 * callbacks have no fields and only change the object they receive, so one constant can style any
 * number of PeFont instances. Any setter a body leaves out keeps that property as the passed
 * PeFont already had it, so such styles depend on the object's earlier state.
 */
package br.gov.bradebex.esus.fonte;

import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.font.PeFont;

/**
 * Constants are not sorted by size or color. ordinal() and values() follow this declaration order,
 * so inserting a constant mid-list shifts the ordinal of every constant after it.
 */
public enum Fonte implements IPeFont {

    /**
     * Most ids follow lato-[bold-][italic-]size-#color, so this one reads bold, size 9, color
     * #808080, the same value GRAY_808080 holds. The id is a plain string that nothing in this
     * enum derives from the body or checks against it.
     */
    LATO_BOLD_9_808080("lato-bold-9-#808080", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            // A new one-element family array is built on every configure call, so each PeFont
            // styled by this constant receives its own array instance.
            font.setFamily(new String[]{"Lato"});
            // Weight is set explicitly here. Bodies that never call setBold, such as
            // LATO_10_999999, leave the PeFont's existing bold value in place.
            font.setBold(true);
            font.setSize(9);
            // GRAY_808080 is a constant variable declared after the constant list. Naming it here
            // is legal because its value is inlined at compile time, and this body runs only when
            // configure is called.
            font.setColor(GRAY_808080);
        }
    }), 
    /**
     * The id has no bold segment and the body passes false to setBold, so this style is regular
     * weight even though BOLD appears in the constant name. It matches LATO_BOLD_9_808080 in
     * family and size but not in weight or color.
     */
    LATO_BOLD_9_999999("lato-9-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(9);
            font.setColor(GRAY_999999);
        }
    }), 

    /**
     * Only family, size and color are set. Weight and italic stay as they were on the PeFont, so
     * applying this after a bold style to the same object keeps bold set.
     */
    LATO_10_999999("lato-10-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(10);
            font.setColor(GRAY_999999);
        }
    }), 
    /**
     * No shared field holds this hex value, so it is written as a literal, and changing it here
     * affects only this style.
     */
    LATO_10_D14940("lato-10-#D14940", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(10);
            font.setColor("#D14940");
        }
    }), 

    /**
     * DARK_GRAY_454545 is shared with several other constants, so editing that field recolors all
     * of them at once. A literal color changes one style at a time.
     */
    LATO_BOLD_10_454545("lato-bold-10-#454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(10);
            font.setColor(DARK_GRAY_454545);
        }
    }), 
    /**
     * As with LATO_BOLD_9_999999, the id omits bold and the body passes false, giving
     * regular-weight size-10 text in #BBBBBB.
     */
    LATO_BOLD_10_BBBBBB("lato-10-#BBBBBB", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(10);
            font.setColor("#BBBBBB");
        }
    }), 
    /**
     * The id spells the hex in lower case while BLUE_0099FF is upper case. Nothing here compares
     * the id with the color, so the two cases need not agree.
     */
    LATO_BOLD_10_0099FF("lato-bold-10-#0099ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(10);
            font.setColor(BLUE_0099FF);
        }
    }), 
    /**
     * Passes false to setBold explicitly, unlike LATO_10_999999, which leaves weight untouched.
     * The explicit call turns a bold PeFont back to regular.
     */
    LATO_10_787878("lato-10-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(10);
            font.setColor(GRAY_787878);
        }
    }), 

    /**
     * One of five constants that set a line height. Here 1.6 does not appear in the id, whereas
     * LATO_13_LINE138_4D4D4D and LATO_BOLD_ITALIC_11_LINE164_4D4D4D carry theirs as a line
     * segment.
     */
    LATO_12_6E6E6E("lato-12-#6e6e6e", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setLineHeight(1.6);
            font.setColor("#6e6e6e");
        }
    }), 
    /**
     * GRAY_666666 is shared by constants at sizes 10 through 16, in regular, bold and italic
     * variants, so a change to that field reaches all of them.
     */
    LATO_12_666666("lato-12-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setColor(GRAY_666666);
        }
    }), 
    /**
     * Bold and italic are both set true, so this style does not depend on the PeFont's earlier
     * weight or slant. The color comes from GRAY_999999.
     */
    LATO_BOLD_ITALIC_11_999999("lato-bold-italic-11-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(11);
            font.setBold(true);
            font.setItalic(true);
            font.setColor(GRAY_999999);
        }
    }), 
    /**
     * Identical to LATO_BOLD_ITALIC_11_999999 except that it uses size 12 instead of 11.
     */
    LATO_BOLD_ITALIC_12_999999("lato-bold-italic-12-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setBold(true);
            font.setItalic(true);
            font.setColor(GRAY_999999);
        }
    }), 
    /**
     * Bold is forced to false while italic is set true, so a PeFont that was bold ends up as
     * regular italic text at size 11.
     */
    LATO_ITALIC_11_999999("lato-italic-11-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(11);
            font.setBold(false);
            font.setItalic(true);
            font.setColor(GRAY_999999);
        }
    }), 
    /**
     * The color #565656 is a literal that no other constant uses.
     */
    LATO_BOLD_11_565656("lato-bold-11-#565656", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(11);
            font.setColor("#565656");
        }
    }), 
    /**
     * The bold size-11 constants from here on differ only in color: BLUE_0099FF, RED_F05050,
     * GRAY_999999, #66C2FF and #BFBFBF.
     */
    LATO_BOLD_11_0099FF("lato-bold-11-#0099FF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(11);
            font.setColor(BLUE_0099FF);
        }
    }), 
    /**
     * RED_F05050 also colors LATO_14_VERMELHO_SUBJETIVO, LATO_12_BOLD_F05050 and
     * LATO_ITALIC_12_F05050, so editing that field changes all four styles.
     */
    LATO_BOLD_11_F05050("lato-bold-11-#F05050", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(11);
            font.setColor(RED_F05050);
        }
    }), 
    LATO_BOLD_11_999999("lato-bold-11-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(11);
            font.setColor(GRAY_999999);
        }
    }), 
    LATO_BOLD_11_66C2FF("lato-bold-11-#66C2FF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(11);
            font.setColor("#66C2FF");
        }
    }), 
    LATO_BOLD_11_BFBFBF("lato-bold-11-#BFBFBF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(11);
            font.setColor("#BFBFBF");
        }
    }),
    /**
     * The id segment line164 encodes the line height times 100: 164 / 100 gives the 1.64 set
     * below, together with bold, italic and size 11.
     */
    LATO_BOLD_ITALIC_11_LINE164_4D4D4D("lato-bold-italic-11-line164-#4d4d4d", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setItalic(true);
            font.setLineHeight(1.64);
            font.setSize(11);
            font.setColor(DARK_GRAY_4D4D4D);
        }
    }), 
    /**
     * GRAY_777777 appears at sizes 12, 13 and 14, in regular, bold and line-height variants.
     */
    LATO_13_777777("lato-13-#777777", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(13);
            font.setColor(GRAY_777777);
        }
    }), 
    LATO_13_4D4D4D("lato-13-#4d4d4d", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(13);
            font.setColor(DARK_GRAY_4D4D4D);
        }
    }), 
    LATO_13_787878("lato-13-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(13);
            font.setColor(GRAY_787878);
        }
    }),
    /**
     * Uses the same encoding as the line164 style: line138 means 138 / 100 = 1.38, applied to
     * regular size-13 text in DARK_GRAY_4D4D4D.
     */
    LATO_13_LINE138_4D4D4D("lato-13-line138-#4d4d4d", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(13);
            font.setLineHeight(1.38);
            font.setColor(DARK_GRAY_4D4D4D);
        }
    }),
    /**
     * Black is written as the literal #000000 here and in the size-14 black styles further down,
     * because no shared field holds it.
     */
    LATO_BOLD_12_000000("lato-bold-12-#000000", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor("#000000");
        }
    }),
    LATO_BOLD_13_4D4D4D("lato-bold-13-#4d4d4d", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(13);
            font.setColor(DARK_GRAY_4D4D4D);
        }
    }), 
    LATO_BOLD_13_0099FF("lato-bold-13-#0099ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(13);
            font.setColor(BLUE_0099FF);
        }
    }),
    LATO_BOLD_14_666666("lato-bold-14-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(14);
            font.setBold(true);
            font.setColor(GRAY_666666);
        }
    }), 
    LATO_15_666666("lato-15-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(15);
            font.setColor(GRAY_666666);
        }
    }), 
    /**
     * Differs from LATO_15_666666 only by the bold call. That body makes no weight call, so its
     * weight comes from the PeFont's earlier state rather than being set to regular.
     */
    LATO_BOLD_15_666666("lato-bold-15-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(15);
            font.setBold(true);
            font.setColor(GRAY_666666);
        }
    }),
    /**
     * GRAY_8A8A8A is referenced by this constant only.
     */
    LATO_BOLD_16_8A8A8A("lato-bold-16-#8A8A8A", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(16);
            font.setBold(true);
            font.setColor(GRAY_8A8A8A);
        }
    }), 
    LATO_BOLD_17_FAFAFA("lato-bold-17-#FAFAFA", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(17);
            font.setBold(true);
            font.setColor("#FAFAFA");
        }
    }), 
    /**
     * The four size-18 constants starting here set only family, size and color, and none of them
     * touches weight or italic.
     */
    LATO_18_888888("lato-18-#888888", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(18);
            font.setColor("#888888");
        }
    }), 
    LATO_18_40AD39("lato-18-#40ad39", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(18);
            font.setColor("#40ad39");
        }
    }), 
    /**
     * The literal #eb9e27 is also used, unchanged, by LATO_12_LARANJA at size 12.
     */
    LATO_18_EB9E27("lato-18-#eb9e27", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(18);
            font.setColor("#eb9e27");
        }
    }), 
    LATO_18_FF534F("lato-18-#ff534f", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(18);
            font.setColor("#ff534f");
        }
    }), 
    /**
     * This is the largest size among the constants colored with DARK_GRAY_4D4D4D, which otherwise
     * range from 11 to 13.
     */
    LATO_BOLD_18_4D4D4D("lato-bold-18-#4d4d4d", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(18);
            font.setColor(DARK_GRAY_4D4D4D);
        }
    }), 
    LATO_BOLD_13_777777("lato-bold-13-#777777", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(13);
            font.setColor(GRAY_777777);
        }
    }), 
 
    /**
     * The id uses underscores between lato, bold and 12 instead of hyphens, and the body passes
     * false to setBold. The style is therefore regular weight, although both the name and the id
     * mention bold.
     */
    LATO_BOLD_12_5EA8FF("lato_bold_12-#5ea8ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor("#5ea8ff");
        }
    }), 
    /**
     * Uses the same underscore id form as LATO_BOLD_12_5EA8FF, but this body passes true to
     * setBold and uses GRAY_808080.
     */
    LATO_BOLD_12_808080("lato_bold_12-#808080", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(GRAY_808080);
        }
    }), 

    LATO_14_454545("lato-14-#454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(14);
            font.setColor(DARK_GRAY_454545);
        }
    }), 
    LATO_14_777777("lato-14-#777777", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(14);
            font.setColor(GRAY_777777);
        }
    }), 
    /**
     * The 1.5 line height does not appear in this id, while LATO_12_LINE150_777777 encodes the
     * same 1.5 as line150.
     */
    LATO_14_808080("lato-14-#808080", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(14);
            font.setLineHeight(1.5);
            font.setColor(GRAY_808080);
        }
    }), 
    /**
     * Bold size-14 text in BLUE_399DFF, with an id that has no bold segment. LATO_14_AZUL_CIDADAO
     * has this exact id and body, so the two are distinct enum values with identical output.
     */
    LATO_14_AZUL_ESCUTA_INICIAL("lato-14-#399DFF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(BLUE_399DFF);
        }
    }), 
    /**
     * This run of bold size-14 constants differs only in color: BLUE_399DFF, RED_F05050, #2A90D3,
     * #FFAB00, GREEN_42BD41 and GREEN_068177. Each id repeats its hex, but none marks the style as
     * bold.
     */
    LATO_14_VERMELHO_SUBJETIVO("lato-14-#F05050", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(RED_F05050);
        }
    }), 
    LATO_14_AZUL_OBJETIVO("lato-14-#2A90D3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor("#2A90D3");
        }
    }), 
    LATO_14_AMARELO_AVALIACAO("lato-14-#FFAB00", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor("#FFAB00");
        }
    }), 
    LATO_14_VERDE_PLANO("lato-14-#42BD41", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(GREEN_42BD41);
        }
    }), 
    /**
     * GREEN_068177 is referenced by this constant only.
     */
    LATO_14_VERDE_REGISTROS_ANTERIORES("lato-14-#068177", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(GREEN_068177);
        }
    }),

    /**
     * DARK_GRAY_444444 holds the same string as the literal #444444 in LATO_14_444444, so changing
     * the field does not recolor that constant.
     */
    LATO_22_444444("lato-22-#444444", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(22);
            font.setColor(DARK_GRAY_444444);
        }
    }), 
    /**
     * Uses the same #BBBBBB as LATO_BOLD_10_BBBBBB but at size 22, and the literal is repeated
     * rather than shared through a field.
     */
    LATO_22_BBBBBB("lato-22-#BBBBBB", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(22);
            font.setColor("#BBBBBB");
        }
    }), 
    LATO_10_666666("lato-10-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(10);
            font.setColor(GRAY_666666);
        }
    }), 
    /**
     * Differs from LATO_10_666666 just above only in the argument passed to setBold.
     */
    LATO_BOLD_10_666666("lato-bold-10-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(10);
            font.setColor(GRAY_666666);
        }
    }), 
    LATO_12_777777("lato-12-#777777", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(GRAY_777777);
        }
    }), 
    LATO_12_444444("lato-12-#444444", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(DARK_GRAY_444444);
        }
    }), 
    /**
     * Italic with bold forced false. The two constants that follow repeat this pattern at size 12
     * with GRAY_666666 and GRAY_787878.
     */
    LATO_ITALIC_11_666666("lato-italic-11-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setItalic(true);
            font.setSize(11);
            font.setColor(GRAY_666666);
        }
    }), 
    LATO_ITALIC_12_666666("lato-italic-12-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setItalic(true);
            font.setSize(12);
            font.setColor(GRAY_666666);
        }
    }), 
    LATO_ITALIC_12_787878("lato-italic-12-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setItalic(true);
            font.setSize(12);
            font.setColor(GRAY_787878);
        }
    }), 
    /**
     * The literal #36b584 is also used by LATO_12_BOLD_36B584, which adds bold to this body.
     */
    LATO_12_36B584("lato-12-#36b584", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor("#36b584");
        }
    }), 
    /**
     * The constant name puts BOLD after the size while the id puts bold first. Both orders appear
     * across this enum, so names and ids cannot be mechanically derived from each other.
     */
    LATO_12_BOLD_36B584("lato-bold-12-#36b584", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor("#36b584");
        }
    }), 
    /**
     * Its id and body match LATO_BOLD_12_0099FF, so two enum values produce identical styling
     * under one id string.
     */
    LATO_12_BOLD_0099FF("lato-bold-12-#0099FF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(BLUE_0099FF);
        }
    }), 
    /**
     * The id segment line150 means 150 / 100 = 1.5, which is set here after the color.
     */
    LATO_12_LINE150_777777("lato-12-line150-#777777", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(GRAY_777777);
            font.setLineHeight(1.5);
        }
    }),
    /**
     * The id writes BBBBBB in upper case but the color literal is lower case #bbbbbb, while the
     * other BBBBBB styles pass upper case.
     */
    LATO_12_BBBBBB("lato-12-#BBBBBB", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor("#bbbbbb");
        }
    }),
    /**
     * Has no setBold call, unlike LATO_12_808080 and many other size-12 regular styles that pass
     * false, so weight here follows the PeFont's earlier state.
     */
    LATO_12_0099FF("lato-12-#0099FF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setColor(BLUE_0099FF);
        }
    }),
    /**
     * Same id and body as LATO_12_BOLD_0099FF above.
     */
    LATO_BOLD_12_0099FF("lato-bold-12-#0099FF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(BLUE_0099FF);
        }
    }), 
    LATO_12_808080("lato-12-#808080", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(GRAY_808080);
        }
    }), 
    LATO_12_4D4D4D("lato-12-#4d4d4d", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(DARK_GRAY_4D4D4D);
        }
    }), 
    /**
     * Same id and configuration as LATO_12_BOLD_454545 further down.
     */
    LATO_BOLD_12_454545("lato-bold-12-#454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(DARK_GRAY_454545);
        }
    }), 
    /**
     * The id hex is lower case while the body passes upper case #A3A3A3. The regular and italic
     * size-12 a3a3a3 styles pass it in lower case.
     */
    LATO_BOLD_12_A3A3A3("lato-bold-12-#a3a3a3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor("#A3A3A3");
        }
    }), 
    LATO_10_454545("lato-10-#454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(10);
            font.setColor(DARK_GRAY_454545);
        }
    }), 
    LATO_12_454545("lato-12-#454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(DARK_GRAY_454545);
        }
    }), 
    LATO_ITALIC_12_454545("lato-italic-12-#454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setItalic(true);
            font.setColor(DARK_GRAY_454545);
        }
    }), 
    LATO_BOLD_12_4D4D4D("lato-bold-12-#4d4d4d", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(DARK_GRAY_4D4D4D);
        }
    }), 
    /**
     * The literal #aaaaaa is used only here.
     */
    LATO_14_AAAAAA("lato-14-#AAAAAA", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(14);
            font.setColor("#aaaaaa");
        }
    }),
    /**
     * BLUE_4299FF is used from size 12 up to size 26, in both regular and bold variants.
     */
    LATO_12_4299FF("lato-12-#4299ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(BLUE_4299FF);
        }
    }), 
    LATO_BOLD_12_666666("lato-bold-12-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(GRAY_666666);
        }
    }),
 
    LATO_BOLD_16_454545("lato-bold-16-#454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(16);
            font.setColor(DARK_GRAY_454545);
        }
    }), 
    /**
     * WHITE_FFFFFF is shared by six constants, while LATO_12_BOLD_FFFFFF passes the lower-case
     * literal #ffffff instead.
     */
    LATO_BOLD_16_FFFFFF("lato-bold-16-#ffffff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(16);
            font.setColor(WHITE_FFFFFF);
        }
    }), 
    /**
     * Size 21 occurs in this constant only.
     */
    LATO_21_999999("lato-21-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(21);
            font.setColor(GRAY_999999);
        }
    }), 

    LATO_BOLD_14_4299FF("lato-bold-14-#4299ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(BLUE_4299FF);
        }
    }), 
    LATO_BOLD_14_454545("lato-bold-14-#454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(DARK_GRAY_454545);
        }
    }), 
    LATO_BOLD_14_787878("lato-bold-14-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(GRAY_787878);
        }
    }), 
    /**
     * No color is set, so text keeps whatever color the PeFont carried. Only family, bold and size
     * 14 are forced.
     */
    LATO_BOLD_14("lato-bold-14", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
        }
    }), 
    /**
     * Passes false to setBold explicitly. LATO_BOLD_14_0099FF right after it differs only by
     * passing true.
     */
    LATO_14_0099FF("lato-14-#0099FF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(14);
            font.setColor(BLUE_0099FF);
        }
    }), 
    LATO_BOLD_14_0099FF("lato-bold-14-#0099FF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(BLUE_0099FF);
        }
    }),
    LATO_16_4299FF("lato-16-#4299ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(16);
            font.setColor(BLUE_4299FF);
        }
    }), 
    LATO_16_666666("lato-16-#666666", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(16);
            font.setColor(GRAY_666666);
        }
    }), 
    /**
     * GRAY_B3B3B3 is upper case #B3B3B3, while the bold size-12 and size-16 b3b3b3 styles pass a
     * lower-case literal. The color is the same but the strings differ.
     */
    LATO_16_B3B3B3("lato-16-#b3b3b3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(16);
            font.setColor(GRAY_B3B3B3);
        }
    }), 
    LATO_BOLD_10_A4A4A4("lato-bold-10-#a4a4a4", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(10);
            font.setColor("#a4a4a4");
        }
    }), 
    /**
     * The literal #6e6e6e is also used by LATO_12_6E6E6E, which is regular weight with a 1.6 line
     * height.
     */
    LATO_BOLD_16_6E6E6E("lato-bold-16-#6e6e6e", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(16);
            font.setColor("#6e6e6e");
        }
    }), 
    LATO_ITALIC_10_999999("lato-italic-10-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(10);
            font.setItalic(true);
            font.setColor(GRAY_999999);
        }
    }), 
    LATO_12_B3B3B3("lato-12-#b3b3b3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(GRAY_B3B3B3);
        }
    }), 
    LATO_12_787878("lato-12-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(GRAY_787878);
        }
    }), 
    /**
     * Sets family, size and regular weight but no color or italic, so those come from the PeFont
     * as given.
     */
    LATO_12("lato-12", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
        }
    }), 
    LATO_BOLD_12_787878("lato-bold-12-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(GRAY_787878);
        }
    }), 
    LATO_18_999999("lato-18-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(18);
            font.setColor(GRAY_999999);
        }
    }), 
    LATO_12_999999("lato-12-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor(GRAY_999999);
        }
    }), 
    /**
     * The color literal #a3a3a3 matches the one in LATO_ITALIC_12_A3A3A3. This body makes no
     * italic call, so italic carries over from the PeFont.
     */
    LATO_12_A3A3A3("lato-12-#a3a3a3a", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor("#a3a3a3");
        }
    }), 
    /**
     * Adds only setItalic(true) to the LATO_12_A3A3A3 body, placed after the color.
     */
    LATO_ITALIC_12_A3A3A3("lato-italic-12-#a3a3a3a", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor("#a3a3a3");
            font.setItalic(true);
        }
    }), 
    /**
     * Uses the literal #999999 instead of GRAY_999999. The strings are equal, but editing the
     * field would not reach this constant.
     */
    LATO_ITALIC_12_999999("lato-italic-12-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor("#999999");
            font.setItalic(true);
        }
    }), 
    /**
     * Duplicates LATO_14_AZUL_ESCUTA_INICIAL in both id and body.
     */
    LATO_14_AZUL_CIDADAO("lato-14-#399DFF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(BLUE_399DFF);
        }
    }), 
    /**
     * Uses the literal #eb9e27 also found in LATO_18_EB9E27, here at size 12 with regular weight.
     */
    LATO_12_LARANJA("lato-12-#eb9e27", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(12);
            font.setColor("#eb9e27");
        }
    }), 
    /**
     * Size 26 is the largest in this enum. It is shared with the regular and bold size-26
     * BLUE_4299FF styles.
     */
    LATO_BOLD_26_0099FF("lato-bold-26-#0099ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(26);
            font.setColor(BLUE_0099FF);
        }
    }), 
    LATO_16_0099FF("lato-16-#0099ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(16);
            font.setColor(BLUE_0099FF);
        }
    }), 
    /**
     * Sets only family and size, so weight, italic and color all come from the PeFont passed in.
     */
    LATO_18("lato-18", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(18);
        }
    }), 
    /**
     * Its id equals LATO_12_BOLD_FFFFFF's id. This body passes WHITE_FFFFFF where that one passes
     * #ffffff.
     */
    LATO_BOLD_12_FFFFFF("lato-bold-12-#ffffff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(WHITE_FFFFFF);
        }
    }), 
    /**
     * Regular counterpart of LATO_BOLD_26_4299FF: the same size and color, with bold set to false.
     */
    LATO_26_4299FF("lato-26-#4299ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(26);
            font.setColor(BLUE_4299FF);
        }
    }), 
    LATO_BOLD_26_4299FF("lato-bold-26-#4299ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(26);
            font.setColor(BLUE_4299FF);
        }
    }), 
    /**
     * The only body that calls setItalic(false), so it clears italic carried on the PeFont. Most
     * other bodies never call setItalic.
     */
    LATO_BOLD_12_36B584("lato-bold-12-#36b584;", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setItalic(false);
            font.setSize(12);
            font.setColor("#36B584;");
        }
    }),
    /**
     * Bold size 13 with no color set, so the color comes from the PeFont.
     */
    LATO_BOLD_13("lato-bold-13", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(13);
        }
    }), 
    /**
     * Sets only family and size 13, so like LATO_18 it inherits weight, italic and color.
     */
    LATO_13("lato-13", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(13);
        }
    }),
    LATO_11_787878("lato-11-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(11);
            font.setColor(GRAY_787878);
        }
    }),
    /**
     * Regular size-11 text in WHITE_FFFFFF, with bold set to false explicitly.
     */
    LATO_11_FFFFFF("lato-11-#FFFFFF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(11);
            font.setColor(WHITE_FFFFFF);
        }
    }),
    /**
     * Unlike the other ids, this one contains the word azul before the hex. The body sets no
     * weight, whereas LATO_14_AZUL_CIDADAO, which uses the same color, forces bold.
     */
    LATO_14_AZUL("lato-14-azul-#399DFF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(14);
            font.setColor(BLUE_399DFF);
        }
    }),
    /**
     * The id and name put bold after the size. Apart from that, the body is the same as
     * LATO_BOLD_12_787878.
     */
    LATO_12_BOLD_787878("lato-12-bold-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(GRAY_787878);
        }
    }),
    /**
     * Has the same relation to LATO_BOLD_14_787878: an identical body with a different id word
     * order.
     */
    LATO_14_BOLD_787878("lato-14-bold-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(GRAY_787878);
        }
    }), 
    /**
     * Neither the name nor the id mentions bold, yet the body sets bold true. No color is set.
     */
    LATO_14("lato-14", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
        }
    }),
    LATO_14_BOLD_FFFFFF("lato-14-bold-#FFFFFF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor(WHITE_FFFFFF);
        }
    }), 
    /**
     * Sets italic and size only, so weight and color carry over from the PeFont.
     */
    LATO_14_ITALIC("lato-14-italic", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setItalic(true);
            font.setSize(14);
        }
    }),
    /**
     * The literal #e13131 is also used by LATO_11_E13131 and LATO_12_E13131, which set no weight.
     */
    LATO_BOLD_12_E13131("lato-bold-12-#e13131", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setBold(true);
            font.setColor("#e13131");
        }
    }), 
    /**
     * GREEN_42BD41 also colors LATO_14_VERDE_PLANO and LATO_BOLD_16_42BD41.
     */
    LATO_BOLD_12_42BD41("lato-bold-12-#42bd41", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setBold(true);
            font.setColor(GREEN_42BD41);
        }
    }), 
    LATO_BOLD_16_42BD41("lato-bold-16-#42bd41", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(16);
            font.setBold(true);
            font.setColor(GREEN_42BD41);
        }
    }), 
    /**
     * Same id and body as LATO_12_BOLD_B3B3B3 below.
     */
    LATO_BOLD_12_B3B3B3("lato-bold-12-#b3b3b3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setBold(true);
            font.setColor("#b3b3b3");
        }
    }),
    LATO_BOLD_16_B3B3B3("lato-bold-16-#b3b3b3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(16);
            font.setBold(true);
            font.setColor("#b3b3b3");
        }
    }),
    LATO_BOLD_16_0099FF("lato-bold-16-#0099ff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(16);
            font.setColor(BLUE_0099FF);
        }
    }), 
    LATO_BOLD_16_FF001F("lato-bold-16-#ff001f", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(16);
            font.setColor("#ff001f");
        }
    }), 
    /**
     * The literal #005398 is used by this constant only.
     */
    LATO_12_BOLD_005398("lato-bold-12-#005398", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor("#005398");
        }
    }), 
    LATO_12_BOLD_F05050("lato-bold-12-#f05050", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(RED_F05050);
        }
    }),  
    /**
     * Passes lower-case #ffffff rather than WHITE_FFFFFF, and its id equals LATO_BOLD_12_FFFFFF's
     * id.
     */
    LATO_12_BOLD_FFFFFF("lato-bold-12-#ffffff", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor("#ffffff");
        }
    }),
    /**
     * Matches LATO_BOLD_12_454545 in both id and body.
     */
    LATO_12_BOLD_454545("lato-bold-12-#454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor(DARK_GRAY_454545);
        }
    }),
    /**
     * Has no setBold call, so weight carries over. Compare LATO_14_BOLD_787878, which forces bold.
     */
    LATO_14_787878("lato-14-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(14);
            font.setColor(GRAY_787878);
        }
    }),
    LATO_12_BOLD_B3B3B3("lato-bold-12-#b3b3b3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor("#b3b3b3");
        }
    }),

    /**
     * The color #bfbfbf is lower case here, while LATO_BOLD_11_BFBFBF passes #BFBFBF.
     */
    LATO_12_BOLD_BFBFBF("lato-bold-12-#bfbfbf", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor("#bfbfbf");
        }
    }),

    LATO_BOLD_12_FFB542("lato-bold-12-#ffb542", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(12);
            font.setColor("#ffb542");
        }
    }),
    LATO_BOLD_10_999999("lato-bold-10-#999999", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(10);
            font.setColor(GRAY_999999);
        }
    }),
    /**
     * Regular italic size-12 text in RED_F05050, the fourth constant to use that field.
     */
    LATO_ITALIC_12_F05050("lato-italic-12-#F05050", new IFonteConfig() {
        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setItalic(true);
            font.setSize(12);
            font.setColor(RED_F05050);
        }
    }),
    /**
     * #333333 is used only here. Size 20 is shared with LATO_20_787878 just below.
     */
    LATO_BOLD_20_333333("lato-bold-20-#333333", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(20);
            font.setColor("#333333");
        }
    }),
    /**
     * This id and several after it drop the # before the hex digits, so ids in this enum do not
     * share one fixed format.
     */
    LATO_20_787878("lato-20-787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(20);
            font.setColor(GRAY_787878);
        }
    }),
    /**
     * Uses the literal #444444 rather than DARK_GRAY_444444, which holds the same string.
     */
    LATO_14_444444("lato-14-444444", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(false);
            font.setSize(14);
            font.setColor("#444444");
        }
    }),
    LATO_14_BOLD_000000("lato-bold-14-000000", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor("#000000");
        }
    }),
    /**
     * Has no setBold call, so weight carries over, unlike the bold twin LATO_14_BOLD_000000 above.
     */
    LATO_14_000000("lato-14-000000", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(14);
            font.setColor("#000000");
        }
    }),
    /**
     * The literal #9b9b9b is used by this constant only.
     */
    LATO_10_BOLD_9B9B9B("lato-10-bold-9b9b9b", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(10);
            font.setColor("#9b9b9b");
        }
    }),
    LATO_14_BOLD_A3A3A3("lato-14-bold-a3a3a3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(14);
            font.setColor("#a3a3a3");
        }
    }),
    /**
     * Same color literal as LATO_14_BOLD_A3A3A3 above, at size 10 instead of 14.
     */
    LATO_10_BOLD_A3A3A3("lato-10-bold-a3a3a3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(10);
            font.setColor("#a3a3a3");
        }
    }),
    LATO_13_BOLD_454545("lato-13-bold-454545", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(13);
            font.setColor(DARK_GRAY_454545);
        }
    }),
    /**
     * Size 8 is the smallest in this enum. Weight and italic are not set.
     */
    LATO_08_FF4246("lato-08-#FF4246", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(8);
            font.setColor("#FF4246");
        }
    }),
    LATO_09_0099FF("lato-09-#0099FF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(9);
            font.setColor(BLUE_0099FF);
        }
    }),
    LATO_09_787878("lato-09-#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(9);
            font.setColor(GRAY_787878);
        }
    }),
    /**
     * The literal #FF4246 is shared with LATO_08_FF4246. This constant adds bold at size 9.
     */
    LATO_09_BOLD_FF4246("lato-09-bold#FF4246", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(9);
            font.setBold(true);
            font.setColor("#FF4246");
        }
    }),
    LATO_09_BOLD_787878("lato-09-bold#787878", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(9);
            font.setBold(true);
            font.setColor(GRAY_787878);
        }
    }),
    /**
     * Third constant that uses GRAY_B3B3B3, after the regular size-16 and size-12 styles.
     */
    LATO_09_BOLD_B3B3B3("lato-09-bold-#B3B3B3", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(9);
            font.setBold(true);
            font.setColor(GRAY_B3B3B3);
        }
    }),
    LATO_09_BOLD_FFFFFF("lato-09-bold#FFFFFF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(9);
            font.setBold(true);
            font.setColor(WHITE_FFFFFF);
        }
    }),
    /**
     * The literal #891E1E is used only here.
     */
    LATO_12_891E1E("lato-12-#891E1E", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setColor("#891E1E");
        }
    }),
    /**
     * Size 24 appears in this constant only.
     */
    LATO_24_BOLD_FFFFFF("lato-24-bold-#FFFFFF", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(24);
            font.setColor(WHITE_FFFFFF);
        }
    }),
    /**
     * #DC8800 is upper case here but lower case in LATO_12_DC8800 and LATO_BOLD_12_DC8800.
     */
    LATO_09_BOLD_DC8800("lato-09-bold-#DC8800", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setBold(true);
            font.setSize(9);
            font.setColor("#DC8800");
        }
    }),

    /**
     * No weight is set, so a bold PeFont stays bold, as with LATO_12_E13131.
     */
    LATO_11_E13131("lato-11-#e13131", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(11);
            font.setColor("#e13131");
        }
    }),

    LATO_12_E13131("lato-12-#e13131", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setColor("#e13131");
        }
    }),
    LATO_12_DC8800("lato-12-#dc8800", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setColor("#dc8800");
        }
    }),
    /**
     * The id uses upper-case 2F966E while the body uses lower case. LATO_BOLD_12_2F966E differs
     * only by adding bold.
     */
    LATO_12_2F966E("lato-12-#2F966E", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setColor("#2f966e");
        }
    }),
    LATO_BOLD_12_2F966E("lato-bold-12-#2F966E", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setBold(true);
            font.setColor("#2f966e");
        }
    }),
    /**
     * Last constant. The semicolon that follows ends the constant list, which the language
     * requires before the fields and methods below.
     */
    LATO_BOLD_12_DC8800("lato-bold-12-#DC8800", new IFonteConfig() {

        @Override
        public void configure(final PeFont font) {
            font.setFamily(new String[]{"Lato"});
            font.setSize(12);
            font.setBold(true);
            font.setColor("#dc8800");
        }
    })
    ;

    /**
     * Shared hex colors used by several bodies. As constant variables they are inlined at compile
     * time, so bodies above may name them despite being declared later. Many other colors are
     * written as literals instead.
     */
    private static final String BLUE_0099FF = "#0099FF";
    private static final String BLUE_4299FF = "#4299FF";
    private static final String BLUE_399DFF = "#399DFF";
    private static final String DARK_GRAY_444444 = "#444444";
    private static final String DARK_GRAY_454545 = "#454545";
    private static final String GRAY_777777 = "#777777";
    private static final String GRAY_666666 = "#666666";
    private static final String GRAY_787878 = "#787878";
    private static final String GRAY_808080 = "#808080";
    private static final String GRAY_999999 = "#999999";
    private static final String GRAY_B3B3B3 = "#B3B3B3";
    private static final String DARK_GRAY_4D4D4D = "#4D4D4D";
    private static final String GREEN_42BD41 = "#42BD41";
    private static final String GREEN_068177 = "#068177";
    private static final String RED_F05050 = "#F05050";
    private static final String WHITE_FFFFFF = "#FFFFFF";
    private static final String GRAY_8A8A8A = "#8A8A8A";

	/**
	 * Assigned once in the constructor and never reassigned in this enum. Values are not unique
	 * across constants, as pairs such as LATO_14_AZUL_ESCUTA_INICIAL and LATO_14_AZUL_CIDADAO
	 * show.
	 */
	private String id;
	/**
	 * The anonymous callback built for this constant. It is created once per constant and reused
	 * for every configure call.
	 */
	private IFonteConfig fonteConfig;

	/**
	 * Returns the string given at construction, for example lato-bold-9-#808080 for
	 * LATO_BOLD_9_808080.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns this constant's single callback instance. Calling configure on it is how the
	 * constant's style reaches a PeFont.
	 */
	public IFonteConfig getFonteConfig() {
		return fonteConfig;
	}
	
	/**
	 * Enum constructors are implicitly private, so the constants above are the only instances.
	 * Each one passes its own anonymous IFonteConfig.
	 */
	Fonte(String id, IFonteConfig fonteConfig) {
		this.id = id;
		this.fonteConfig = fonteConfig;
	}
	
	/**
	 * Nested interfaces are implicitly static, so this type is used without any Fonte instance.
	 */
	public static interface IFonteConfig {
		/**
		 * Every body above sets family and size. The other properties are set per constant, and
		 * those left unset keep the PeFont's current values.
		 */
		public void configure(PeFont peFont);
	}
}
