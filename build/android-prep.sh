#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Needs: unzip, aapt, android-framework-res (Debian).
# 1) the sources named by build/parts/*.txt, linked into target/selected-sources (what kotlinc and javac build)
# 2) unpack each AAR copied by maven-dependency-plugin; its classes.jar + libs/*.jar into target/classes
# 3) patch AAR res for aapt v1 + API-29 framework-res
# 4) public.xml + ids.xml from the project's R sources, so aapt keeps their fixed ids
# 5) aapt -> target/app.ap_ + library R.java; 6) Robolectric's test_config.properties
set -euo pipefail
BASE=$1 TARGET=$2 CLASSES=$3 TEST_CLASSES=$4
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
X=$TARGET/aar GEN=$TARGET/generated-sources/r APK=$TARGET/app.ap_ SEL=$TARGET/selected-sources
GENRES=$TARGET/generated-res
rm -rf "$X" "$GEN" "$SEL" "$GENRES"; mkdir -p "$X" "$GEN" "$SEL" "$CLASSES" "$GENRES/values"

# 1) the build list: a line names a file or folder under src/main/java; "-path" leaves it out again
python3 "$BASE/build/select-sources.py" "$BASE" "$SEL" ${PARTS:-}

# 2)
for f in "$TARGET"/aars/*.aar; do
  d=$X/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES"; fi
  done
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class" "$CLASSES/META-INF/versions"
python3 "$BASE/build/jetify.py" "$CLASSES"   # support-library names of old AARs -> androidx

# 3) aapt v1 cannot parse some aapt2-era syntax, and framework-res.apk is API 29:
rm -rf "$X"/*/res/*-v3[0-9]*                       # qualifiers > API 29 reference unknown @android: symbols
VALS=$(ls "$X"/*/res/values*/*.xml 2>/dev/null || true)
[ -n "$VALS" ] && sed -E -i \
  -e 's#<id name=#<item type="id" name=#g' \
  -e 's#(<attr[[:space:]]+)format="[^"]*"[[:space:]]+(name="android:)#\1\2#g' \
  -e 's#(<attr[[:space:]]+name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e 's#<dimen name="([^"]+)">(-?[0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g' \
  $VALS
# aapt2 <macro> (material >= 1.8): inline @macro/x references, drop the definitions
perl -e '
  my (%m, %t);
  for my $f (@ARGV) { local $/; open my $h, "<", $f or die; $t{$f} = <$h>;
    $m{$1} = $2 while $t{$f} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
  exit 0 unless %m;
  for my $f (@ARGV) { my $s = $t{$f};
    $s =~ s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n?//g;
    $s =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge for 1..3;
    if ($s ne $t{$f}) { open my $h, ">", $f or die; print $h $s } }' $(find "$X"/*/res -name '*.xml')
# aapt v1 wants @+id on first use in layouts/xml (aapt2 auto-creates ids)
find "$X"/*/res -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

# 4)
python3 "$BASE/build/public-xml.py" "$BASE/src/main/java" "$BASE/src/main/res" "$GENRES/values"

S=() PKGS=()
for d in "$X"/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then    # only libraries with resources reference an R class
    PKGS+=("$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# project packages whose R the first commit does not hold: aapt writes them too
PKGS+=($(cat "$BASE/build/r-packages.txt" | grep -v '^#'))
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")   # files the code opens through AssetManager
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$GENRES" -S "$BASE/src/main/res" "${S[@]}" -I "$FW" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$APK"

# the app's own R is hand-written (fixed ids): keep aapt's version only for comparison
APP_PKG=$(grep -o ' package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
mv "$GEN/${APP_PKG//.//}/R.java" "$TARGET/aapt-app-R.java.txt"
# so are the R classes built from src/main/java (the build list): one copy
for r in $(cd "$GEN" && find . -name R.java); do
  if [ -e "$SEL/$r" ]; then rm "$GEN/$r"; fi
done

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(find "$SEL" -type l | wc -l) sources, $(ls "$TARGET"/aars/*.aar | wc -l) AARs, R for ${#PKGS[@]} packages, $APK"
