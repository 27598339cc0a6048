#!/usr/bin/env bash
# generate-sources step of the build: the source list, the AARs' classes, R with Debian's aapt, BuildConfig and
# Robolectric's test_config.properties. Usage: prepare.sh BUILD_DIR ROUTER_ENDPOINT BUILD_TYPE SOURCE_LIST
set -euo pipefail
B=$1; ROUTER=$2; BUILD_TYPE=$3; LIST=${4:-build-sources.txt}
P=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk

# 1. the tree's files in the build: build-sources.txt names folders or files under src/main/java; "!" drops one
rm -rf "$B/src-main"; mkdir -p "$B/src-main"
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [[ $line == !* ]]; then rm -rf "$B/src-main/${line#!}"; continue; fi
  mkdir -p "$B/src-main/$(dirname "$line")"
  cp -a "$P/src/main/java/$line" "$B/src-main/$(dirname "$line")/"
done < "$LIST"
[ -d stubs/android ] && cp -a "$P/stubs/android/." "$B/src-main/"
# the parcelize plug-in jar is built for the shaded compiler: point it at the plain one that kotlinc runs here
python3 tools/unshade_plugin.py "$B/kotlin-plugins/kotlin-parcelize-compiler.jar"

# 2. the AARs: classes onto the class paths, resources and packages for aapt
stamp=$( (ls "$B/aars-main" "$B/aars-test"; md5sum tools/filter_res.py) | md5sum | cut -d' ' -f1)
if [ "$(cat "$B/aar.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$B/aar" "$B/lib-res"; mkdir -p "$B/aar" "$B/lib-res" "$B/classes" "$B/test-classes"
  : > "$B/aar-packages.txt"
  for kind in main test; do
    dest=$B/classes; [ $kind = test ] && dest=$B/test-classes
    for a in "$B/aars-$kind"/*.aar; do
      n=$(basename "$a" .aar)
      [ $kind = test ] && [ -d "$B/aar/$n" ] && continue
      unzip -q -o "$a" -d "$B/aar/$n"
      [ -f "$B/aar/$n/classes.jar" ] && unzip -q -o "$B/aar/$n/classes.jar" -d "$dest"
      for j in "$B/aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
      if [ $kind = main ]; then
        if [ -d "$B/aar/$n/res" ] && [ -n "$(ls -A "$B/aar/$n/res")" ]; then cp -r "$B/aar/$n/res" "$B/lib-res/$n"; fi
        pkg=$(grep -o 'package="[^"]*"' "$B/aar/$n/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
        [ -n "$pkg" ] && echo "$pkg" >> "$B/aar-packages.txt"
      fi
    done
  done
  python3 tools/filter_res.py "$FW" "$B/lib-res"
  echo "$stamp" > "$B/aar.stamp"; rm -f "$B/res.stamp"
fi

# 3. R for ru.velrefen, the other R packages the code imports, and every library package
rstamp=$( (find src/main/res src/main/assets src/main/AndroidManifest.xml -type f 2>/dev/null | sort | xargs md5sum; cat "$B/aar.stamp"; md5sum tools/patch_r.py) | md5sum | cut -d' ' -f1)
if [ "$(cat "$B/res.stamp" 2>/dev/null)" != "$rstamp" ]; then
  rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
  pkgs=$( (sort -u "$B/aar-packages.txt"; printf 'ru.zalsarel\nru.velrefen.modern\nru.velrefen.utils\nru.velrefen.modern.core.presentation\n') | grep -vx -e ru.velrefen -e ru.velrefen.sdk | paste -sd: )
  res_args=(-S src/main/res)
  for d in "$B/lib-res"/*; do res_args+=(-S "$d"); done
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
    -I "$FW" --extra-packages "$pkgs" -J "$B/generated-sources/r" -F "$B/resources.ap_" --output-text-symbols "$B"
  python3 tools/patch_r.py "$B/generated-sources/r"
  echo "$rstamp" > "$B/res.stamp"
fi

# 4. BuildConfig
mkdir -p "$B/generated-sources/r/ru/velrefen"
cat > "$B/generated-sources/r/ru/velrefen/BuildConfig.java" <<EOF
package ru.velrefen;

/** Made by tools/prepare.sh from the build's properties. */
public final class BuildConfig {
  public static final boolean DEBUG = ${BUILD_TYPE/release/false};
  public static final String APPLICATION_ID = "ru.velrefen";
  public static final String BUILD_TYPE = "$BUILD_TYPE";
  public static final String FLAVOR = "velrefen";
  public static final String APPLICATION_NAME = "Velrefen";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String[] ROUTER_ENDPOINT = new String[] {"$ROUTER"};
}
EOF
sed -i 's/DEBUG = \(debug\|check\|staging\);/DEBUG = true;/' "$B/generated-sources/r/ru/velrefen/BuildConfig.java"

# 5. Robolectric's test config
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=ru.velrefen
EOF
