#!/usr/bin/env bash
# Links the app's resources with its libraries' (Debian's aapt v1) and makes R for each package.
# Called by Maven in generate-sources with the build directory as $1.
set -euo pipefail
B="$1"
rm -rf "$B/aars" "$B/generated-sources/r"
mkdir -p "$B/aars" "$B/classes" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
S=() P=()
for aar in "$B"/aar-files/*.aar; do
  d="$B/aars/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$B/classes" -x 'META-INF/*'
  done
  [ -d "$d/res" ] || continue
  # aapt v1 does not know some AAPT2 syntax of the libraries
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  S+=(-S "$d/res")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -J "$B/generated-sources/r" -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${S[@]}" \
  -F "$B/app.ap_" --extra-packages "$extra"
echo "android_resource_apk=$B/app.ap_" > "$B/test-classes/com/android/tools/test_config.properties"
