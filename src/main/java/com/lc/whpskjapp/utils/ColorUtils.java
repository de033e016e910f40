/*
 * Supplies color helpers: fixed chart color arrays built from the main_color resource, random
 * opaque colors, sets of distinct random integers and random hex strings. The resource-backed
 * arrays are filled when the class is first loaded, through MyApplication's instance, so the
 * application must exist before any member here is touched.
 */
package com.lc.whpskjapp.utils;

import android.content.res.Resources;
import android.graphics.Color;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 一些颜色工具
 */

public class ColorUtils {

    /**
     * getColorList clears this shared list, refills it and returns it, so a list obtained from an
     * earlier call changes on the next call.
     */
    public static List<Integer> list = new ArrayList();
    public static final int START = 0, END = 33;

    /**
     * This field must stay above the color arrays because static fields initialize in textual
     * order; placed below them, it would still be null when the arrays read it.
     */
    private static Resources resources = MyApplication.getInstance().getBaseContext().getResources();

    //主体颜色
    public static int[] chartColors = {
            resources.getColor(R.color.main_color),
            resources.getColor(R.color.main_color)
    };

    //主体颜色
    public static int[] chartColors2 = {
            resources.getColor(R.color.main_color),
            resources.getColor(R.color.main_color)
    };

    //单元素颜色
    public static int[] chartSingle = {
            resources.getColor(R.color.main_color),
    };

    public static int getRandomColor() {
        Random random = new Random();
        // Alpha 0xff makes the color fully opaque, and each channel is drawn from 0 to 255.
        return Color.argb(0xff, random.nextInt(256), random.nextInt(256), random.nextInt(256)); //255表示透明度,可自定义
    }

    public static List<Integer> getColorList(int count) {
        list.clear();
        Random random = new Random();
        for (int i = 0; i < count; ++i) {
            //255表示透明度,可自定义
            int color = Color.argb(0xff, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            list.add(color);
        }
        return list;
    }


    /**
     * @param randomVal 数值随机 范围为[1,randomVal]
     * @param arrSize   数组大小，不能大于randomVal
     * @param zeroBase  是否从0开始，true:随机矩阵为[0,randomVal-1],false:为[1,randomVal]
     * @return 不重复的随机数数组
     * @throws IllegalAccessException （参数捕捉处理）
     */
    public static Integer[] random(int randomVal, int arrSize, boolean zeroBase) throws IllegalAccessException {
        // If arrSize is larger than randomVal, the array could never be filled with distinct
        // values, so the call is rejected before any sampling.
        if (randomVal < arrSize) {
            throw new IllegalAccessException("randomVal can't less than arrSize");

        }
        if (randomVal <= 0) {
            throw new IllegalAccessException("randomVal should more than 0");
        }
        Integer[] arr = new Integer[arrSize];
        int i = 0;
        // This is rejection sampling: draw a value, scan the values already accepted, and keep the
        // new value only if it is unseen. For example, randomVal 3, arrSize 3 and zeroBase false
        // give a shuffle of 1, 2 and 3. The loop slows as arrSize nears randomVal, because most
        // late draws are repeats.
        while (true) {
            int temp = new Random().nextInt(randomVal);
            if (!zeroBase) {
                temp += 1;
            }
            boolean isexit = false;
            if (i > 0) {
                // 从后往前查找是否已生成过该数
                for (int j = i - 1; j >= 0; j--) {
                    if (temp == arr[j]) {
                        // 存在相同的数字
                        isexit = true;
                        break;
                    }
                }
            }
            if (!isexit) {
                arr[i] = temp;
                i++;
            }
            if (i == arrSize) {
                break;
            }
        }
        return arr;
    }

    /**
     * 获取一个16进制的随机字符串
     * @param len 字符串位数
     * @return 返回一个len位的16进制的随机字符串
     */
    public static String randomHexStr(int len){
        try {
            StringBuffer result = new StringBuffer();
            for(int i=0;i<len;i++){
                // Each pass appends one hex digit from 0 to f, and the result is upper-cased, so
                // len 4 gives four characters from 0–9 and A–F; a len of 0 or less gives an empty
                // string.
                result.append(Integer.toHexString(new Random().nextInt(16)));
            }
            return result.toString().toUpperCase();

        } catch (Exception e) {
            System.out.println("获取16进制字符串异常，返回默认...");
            return "00CCCC";
        }

    }
}
