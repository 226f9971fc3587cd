#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class paths and makes R classes with Debian's aapt.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
exploded="$target/aar-exploded"
mkdir -p "$target/classes" "$target/test-classes" "$exploded" "$target/generated-sources/r"
unpack() { # aar dir, classes dir
  local aar="$1" out="$2" name dir
  name="$(basename "$aar" .aar)"; dir="$exploded/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
  done
  return 0
}
main_names=""
for aar in "$target"/aar-files/main/*.aar; do unpack "$aar" "$target/classes"; main_names="$main_names $(basename "$aar" .aar)"; done
for aar in "$target"/aar-files/all/*.aar; do
  case " $main_names " in *" $(basename "$aar" .aar) "*) ;; *) unpack "$aar" "$target/test-classes";; esac
done
res_args=(); pkgs="com.valsazo.baselibrary:com.valsazo.citylibrary"
for name in $main_names; do
  dir="$exploded/$name"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
