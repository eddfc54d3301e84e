#!/usr/bin/env bash
# Makes R and the resource apk with Debian's aapt (the Android Gradle plugin's job in a Gradle build):
# unpacks each AAR that Maven copied to target/aars, puts its classes into target/classes, rewrites a copy of
# its res/ into what aapt 10 reads, then runs aapt over src/main/res, the AARs' res and src/main/assets.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/aar-res $T/classes $T/generated-sources/r
stamp=$T/aar/.stamp
if [ ! -f $stamp ] || [ -n "$(find $T/aars -newer $stamp -name '*.aar' | head -1)" ]; then
  rm -rf $T/aar/* $T/aar-res/*
  for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    mkdir -p $T/aar/$n
    unzip -qo "$f" -d $T/aar/$n
    [ -f $T/aar/$n/classes.jar ] && unzip -qo $T/aar/$n/classes.jar -d $T/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    for j in $T/aar/$n/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
    if [ -d $T/aar/$n/res ] && [ -n "$(ls -A $T/aar/$n/res)" ]; then cp -r $T/aar/$n/res $T/aar-res/$n; fi
  done
  python3 build/aar_res.py $T/aar-res
  touch $stamp
fi
# android:lStar (API 31) is missing from the API 29 framework that aapt knows: a tiny package declares it.
if [ ! -f $T/lstar/lstar.apk ]; then
  mkdir -p $T/lstar/res/values
  cat > $T/lstar/AndroidManifest.xml <<'X'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
X
  cat > $T/lstar/res/values/attrs.xml <<'X'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>
X
  aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -I $FW -F $T/lstar/lstar.apk >/dev/null
fi
S_ARGS=(-S src/main/res)
pk=()
for d in $T/aar-res/*; do
  S_ARGS+=(-S "$d")
done
for m in $T/aar/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && [ "$p" != com.obritra.muslim.qibla ] && pk+=("$p")
done
extra=$(printf '%s\n' "${pk[@]}" | sort -u | paste -sd: -)
# The bundled database is made from its readable SQL file.
python3 build/make_db.py src/main/db/ramdan.sql $T/assets/ramdan.sqlite3
A_ARGS=(-A src/main/assets -A $T/assets)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${S_ARGS[@]}" "${A_ARGS[@]}" -I $FW -I $T/lstar/lstar.apk --extra-packages "$extra" -F $T/resources.ap_ \
  > $T/aapt.log 2>&1 || { grep -v "ResourceType W" $T/aapt.log; exit 1; }
