package com.lc.whpskjapp.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese to pinyin, so that a name can be found by its first letter.
 */
public class Pinyin4jUtil {

    /**
     * Each Chinese character becomes its first pinyin reading in lower case without tone marks;
     * other characters are kept as they are. Example: "北京" gives "beijing", "B" stays "B".
     */
    public static String converterToSpell(String chinese) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder spell = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String[] readings = null;
            if (c > 128) {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            if (readings != null && readings.length > 0) {
                spell.append(readings[0]);
            } else {
                spell.append(c);
            }
        }
        return spell.toString();
    }
}
