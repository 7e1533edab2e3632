#!/usr/bin/env bash
# Build step (called by maven-antrun in generate-sources): explodes the AAR dependencies, puts their classes on the
# class path, runs Debian's aapt over the app's resources and the AARs' resources (R for every package), and hands
# the packaged resources to Robolectric through com/android/tools/test_config.properties.
set -euo pipefail
base=$1; build=$2; framework=$3
aars=$build/aar
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$build/generated-sources/r"

# 1. explode each AAR beside itself; classes.jar (+ libs/*.jar) onto the class path
for aar in "$aars"/*/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    scope=$(basename "$(dirname "$aar")")
    dest=$build/classes; [ "$scope" = test ] && dest=$build/test-classes
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
  fi
done

# 2. resource dirs and packages of the AARs (aapt 1 cannot read a few aapt2-only forms: rewrite those copies)
sargs=(); pkgs="com.app:com.app.controller:com.evrovex.hmq:cn.evrorio.analysis.youguo:com.kwad.sdk:com.selnofen.sdk.view:com.netease.readwap"
for dir in "$aars"/compile/*/ "$aars"/runtime/*/ "$aars"/provided/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue  # (also skips an unmatched glob)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  [ -d "$dir/res" ] || continue
  fixed=$dir/res-aapt1
  if [ ! -d "$fixed" ]; then
    cp -r "$dir/res" "$fixed"
    find "$fixed" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<item name="([^"]+)" type="id"/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr [^>]*)format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' \
      -e 's#(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g'
    find "$fixed" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
  sargs+=(-S "$fixed")
done

# 3. aapt: the app's res first (first -S wins), then the AARs'
stamp=$build/aapt.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp" -print -quit)" ]; then
  rm -rf "$build/generated-sources/r"; mkdir -p "$build/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${sargs[@]}" $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
    --extra-packages "$pkgs" -J "$build/generated-sources/r" -F "$build/resources.ap_"
  touch "$stamp"
  # inlined R constants: make javac/kotlinc see the staged sources as changed
  find "$build/staged-src" -type f -exec touch {} +
fi

# 4. Robolectric reads the aapt-built resources from here (binary resources mode)
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.evrovex.hmsq
PROPS
