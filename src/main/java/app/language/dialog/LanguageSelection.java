/*
 * Holds one on/off flag per offered language plus an Auto flag, which LanguageDialog reads in
 * addLanguages to decide which entries to list. Builder starts with every language on and Auto
 * off, and build copies each of its flags into a new LanguageSelection through the setters. The
 * flags can still be changed afterwards through the setters or the public fields, but changes made
 * after the dialog has filled its list do not show in that list.
 */
package app.language.dialog;

// 语言选择弹窗的状态
public class LanguageSelection {

    /**
     * A plain new LanguageSelection() starts with every flag false, unlike the Builder defaults,
     * so a dialog given it lists nothing.
     */
    public boolean auto;
    public boolean chinese;
    public boolean english;
    public boolean french;
    public boolean german;
    public boolean swedish;
    public boolean italian;
    public boolean spanish;
    public boolean dutch;
    public boolean japanese;
    public boolean polish;

    public boolean getAuto() {
        return auto;
    }

    public boolean getDutch() {
        return dutch;
    }

    public boolean getChinese() {
        return chinese;
    }

    public boolean getEnglish() {
        return english;
    }

    public boolean getFrench() {
        return french;
    }

    public boolean getGerman() {
        return german;
    }

    public boolean getItalian() {
        return italian;
    }

    public boolean getJapanese() {
        return japanese;
    }

    public boolean getPolish(){
        return polish;
    }

    public boolean getSpanish() {
        return spanish;
    }

    public boolean getSwedish() {
        return swedish;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setDutch(boolean dutch) {
        this.dutch = dutch;
    }

    public void setChinese(boolean chinese) {
        this.chinese = chinese;
    }

    public void setEnglish(boolean english) {
        this.english = english;
    }

    public void setFrench(boolean french) {
        this.french = french;
    }

    public void setGerman(boolean german) {
        this.german = german;
    }

    public void setItalian(boolean italian) {
        this.italian = italian;
    }

    public void setJapanese(boolean japanese) {
        this.japanese = japanese;
    }

    public void setPolish(boolean polish){
        this.polish = polish;
    }

    public void setSpanish(boolean spanish) {
        this.spanish = spanish;
    }

    public void setSwedish(boolean swedish) {
        this.swedish = swedish;
    }

    /**
     * By default Auto is off and every language is on. Only Swedish, Dutch, Polish, Japanese and
     * Spanish have disable methods; the other flags change through the public fields.
     */
    public static class Builder {
        public boolean auto = false;
        public boolean chinese = true;
        public boolean english = true;
        public boolean french = true;
        public boolean german = true;
        public boolean italian = true;
        public boolean spanish = true;
        public boolean dutch = true;
        public boolean japanese = true;
        public boolean swedish = true;
        public boolean polish = true;

        /**
         * Each disable method returns this so calls can chain: new
         * Builder().disableDutch().disablePolish().build() leaves eight languages on (Chinese,
         * English, French, German, Italian, Spanish, Swedish, Japanese) and Auto off.
         */
        public Builder disableSwedish() {
            this.swedish = false;
            return this;
        }

        public Builder disableDutch() {
            this.dutch = false;
            return this;
        }
        public Builder disablePolish(){
            this.polish = false;
            return this;
        }

        public Builder disableJapanese() {
            this.japanese = false;
            return this;
        }

        public Builder disableSpanish() {
            this.spanish = false;
            return this;
        }

        /**
         * The flags are booleans copied at call time, so later changes to the Builder do not
         * affect a selection that has already been built.
         */
        public LanguageSelection build() {
            LanguageSelection selection = new LanguageSelection();
            selection.setAuto(auto);
            selection.setChinese(chinese);
            selection.setEnglish(english);
            selection.setFrench(french);
            selection.setGerman(german);
            selection.setItalian(italian);
            selection.setSpanish(spanish);
            selection.setDutch(dutch);
            selection.setSwedish(swedish);
            selection.setJapanese(japanese);
            selection.setPolish(polish);
            return selection;
        }
    }
}
