/*
 * Loads a JSON array from either an asset file or a raw resource. Both public methods open a
 * stream and hand it to one private parser. Any failure while opening or parsing yields an empty
 * array instead of an exception.
 */
package ru.velrefen.app.googlepayutils.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;

public class Json {
  public static JSONArray readFromFile(Context context, String filename) {
    JSONArray result;
    try {
      result = readFromInputStream(context.getAssets().open(filename));
    } catch (Exception e) {
      result = new JSONArray();
    }

    return result;
  }

  public static JSONArray readFromResources(Context context, int resourceId) {
    JSONArray result;
    try {
      result = readFromInputStream(context.getResources().openRawResource(resourceId));
    } catch (Exception e) {
      result = new JSONArray();
    }

    return result;
  }

  private static JSONArray readFromInputStream(InputStream inputStream)
      throws JSONException {
    StringBuilder builder = new StringBuilder();
    // Lines are joined with no separator, so line breaks disappear; JSON does not need them
    // between tokens.
    String result = new BufferedReader(new InputStreamReader(inputStream)).lines()
        .collect(Collectors.joining());

    builder.append(result);

    return new JSONArray(builder.toString());
  }
}
