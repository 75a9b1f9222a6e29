#!/bin/sh
# The Android libraries' (AARs') resources, for aapt beside the project's own. Usage: aar-res.sh <target> res|r
#  res: takes each library's resources in <target>/aars out to <target>/aar-res/<name>/, with the few forms
#       that Debian's aapt (older than the aapt2 that built the libraries) can't read rewritten, and writes
#       <target>/aar-res.properties: aar.res.args, the -S arguments for aapt.
#  r:   after aapt wrote <target>/R.txt (--output-text-symbols), writes each library's R class (the names of
#       its own R.txt, with the values of the linked table) to <target>/generated-sources/r, as the
#       libraries' code reads its resources through them. Names that the table lacks are left out.
set -e
cd "$1"
if [ "$2" = r ]; then
  for t in aar-res/*/R.txt; do
    [ -s "$t" ] || continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${t%R.txt}AndroidManifest.xml")
    mkdir -p "generated-sources/r/$(echo "$p" | tr . /)"
    awk -v p="$p" '
      NR == FNR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); v[k] = $0; next }
      ($2 " " $3) in v {
        if (!($2 in c)) { c[$2] = ""; o[++n] = $2 }
        c[$2] = c[$2] "    public static " $1 " " $3 " = " v[$2 " " $3] ";\n"
      }
      END {
        print "package " p ";\n\npublic final class R {"
        for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", o[i], c[o[i]]
        print "}"
      }' R.txt "$t" > "generated-sources/r/$(echo "$p" | tr . /)/R.java"
  done
  exit
fi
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
printf 'aar.res.args=' > aar-res.properties
for r in aar-res/*/res; do printf ' -S %s' "$PWD/$r" >> aar-res.properties; done
