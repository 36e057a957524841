#!/usr/bin/env bash
# Run by the pom (generate-sources) from the project folder. Unzips the AARs that
# maven-dependency-plugin copied to target/aar/{main,test}: their jars go into target/classes
# (test ones into target/test-classes), their res is cleaned for Debian's aapt (v1). Then aapt
# builds target/app.ap_ and the app's R (app res first: the first -S wins), and every library
# package gets an R whose nested classes extend the app's (so library code finds its ids).
set -euo pipefail
T=target; R=$T/generated-sources/r; X=$T/aar/x
mkdir -p $X $T/classes $T/test-classes
for set in main test; do
  out=$T/classes; [ $set = test ] && out=$T/test-classes
  for a in $T/aar/$set/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar); d=$X/$n
    [ $set = test ] && [ -e $T/aar/main/$n.aar ] && continue
    [ -e $out/.aar/$n ] && continue
    rm -rf "$d"; mkdir -p "$d" $out/.aar; unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $out
    done
    touch $out/.aar/$n
    [ $set = main ] && [ -d "$d/res" ] || continue
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  done
done
[ -f $T/app.ap_ ] && [ -f $R/dynamic/school/bhujEngBoaSch/R.java ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aar/main -newer $T/app.ap_ | head -1)" ] && exit 0
libs=(); pkgs=()
for a in $T/aar/main/*.aar; do
  d=$X/$(basename "$a" .aar)
  [ -d "$d/res" ] && libs+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $R; mkdir -p $R
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${libs[@]}" -J $R -F $T/app.ap_
app=$R/dynamic/school/bhujEngBoaSch/R.java
sed -i 's/public static final class/public static class/' $app
classes=$(sed -n 's/.*public static class \([a-z_]*\) .*/\1/p' $app)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = dynamic.school.bhujEngBoaSch ] && continue
  f=$R/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p; public final class R {"
    for c in $classes; do echo " public static class $c extends dynamic.school.bhujEngBoaSch.R.$c {}"; done
    echo "}"; } > "$f"
done
