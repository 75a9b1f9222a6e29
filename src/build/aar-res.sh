#!/bin/sh
# Takes the resources of each Android library (AAR) in $1/aars out to $1/aar-res/<name>/, with the few
# forms that Debian's aapt (older than the aapt2 that built the libraries) can't read rewritten, and
# writes $1/aar-res.properties: aapt's -S arguments for them, and their packages, for which aapt writes
# R classes too (--extra-packages), as the libraries' own code reads its resources through them.
set -e
cd "$1"
mkdir -p aar-res
for f in aars/*.aar; do
  d=aar-res/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$f" 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -d "$d/res" ] || continue
  # Resources for API 30 and later need a newer framework than aapt's (API 29): the defaults stay.
  rm -rf "$d"/res/*-v3[0-9]*
  # A macro's references take its value. <id> becomes <item type="id">; android: attributes lose the
  # format that the framework defines; a dimen in percent becomes an item. android:lStar (API 31)
  # becomes an attribute of the package's own with the same R field, ColorStateListItem_android_lStar.
  # Forward references to ids (@id/) create them (@+id/).
  grep -o '<macro name="[^"]*">[^<]*</macro>' "$d/res/values/values.xml" 2>/dev/null \
    | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > "$d/macros.sed" || true
  find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" -e '/<macro /d' \
    -e 's/<id name=/<item type="id" name=/' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
    -e 's#"@id/#"@+id/#g' {} +
done
{
  printf 'aar.res.args='
  for r in aar-res/*/res; do printf ' -S %s' "$PWD/$r"; done
  printf '\naar.packages='
  for t in aar-res/*/R.txt; do
    [ -s "$t" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "${t%R.txt}AndroidManifest.xml"
  done | paste -sd: -
} > aar-res.properties
