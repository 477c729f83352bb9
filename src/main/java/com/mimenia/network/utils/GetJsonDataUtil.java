/*
 * Reads a whole asset file into one string by joining its lines without line breaks. Valid JSON
 * stays intact, because raw line breaks there are only whitespace between tokens.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 中 json 文件的内容
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable asset is logged and yields whatever was read so far,
            // possibly an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
