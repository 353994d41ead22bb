#!/usr/bin/env bash
# Run by Maven once the AARs are in target/aar: unpacks their classes into target/classes, then
# builds R and target/res.apk (loaded by Robolectric) from src/main/res and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")"
# R's fields are inlined by javac: old classes go so that nothing keeps stale ids.
rm -rf target/classes target/test-classes target/aar-x target/gen
mkdir -p target/classes target/gen target/aar-x
res=(-S src/main/res)
paquetes=()
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  # support-compat's res clashes with androidx.core's, which ViewCompat needs.
  [ -d "$d/res" ] && [[ "$d" != *support-compat* ]] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && paquetes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${paquetes[*]}")" -J target/gen -F target/res.apk
javac -nowarn -d target/classes $(find target/gen -name R.java)
