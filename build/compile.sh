#!/usr/bin/env bash
# Compiles the app: aapt makes R and the binary resources, kotlinc (with the synthetic-views plugin) and javac
# compile src/main/java and stubs/java together. Called by Maven: compile.sh main|test <build dir> <excluded files>
set -euo pipefail
mode=$1; out=$(realpath -m "$2"); excluded=${3:-}
root=$(pwd)
aar=$out/aar
kc=$out/kotlinc
cp_file=$out/classpath.txt; [ "$mode" = main ] && cp_file=$out/classpath-main.txt
cp_deps=$(tr ':' '\n' < "$cp_file" | grep -v '\.aar$' | paste -sd:)

kotlinc() { # <output dir> <classpath> <files...>
  local dest=$1 cp=$2; shift 2
  java -Xmx3g -cp "$kc/kotlin-compiler-embeddable.jar:$kc/kotlin-stdlib.jar:$kc/kotlin-script-runtime.jar:$kc/kotlin-reflect.jar:$kc/kotlin-daemon-embeddable.jar:$kc/trove4j.jar:$kc/annotations.jar" \
    org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 11 -nowarn \
    -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:ignore \
    -Xplugin="$kc/kotlin-android-extensions.jar" \
    -P plugin:org.jetbrains.kotlin.android:package=top.renvaza.duanju \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$root/src/main/res" \
    -cp "$cp" -d "$dest" "$@"
}

sources() { # lists .kt and .java files under the given dirs, less the excluded ones
  find "$@" 2>/dev/null -name '*.kt' -o -name '*.java' | sort | grep -vxF -f <(echo "$excluded" | tr -s ' \n' '\n' | sed '/^$/d') || true
}

if [ "$mode" = main ]; then
  # AAR resources, rewritten into a form that Debian's aapt (API 29) takes.
  rm -rf "$out/aar-res" "$out/aar-classes" "$out/gen" && mkdir -p "$out/aar-res" "$out/aar-classes" "$out/gen" "$out/classes"
  res_args=() pkgs=()
  for f in "$aar"/*.aar; do
    n=$(basename "$f" .aar) d=$aar/$n/
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "$f")
    [ -f "$d/classes.jar" ] && (cd "$out/aar-classes" && unzip -qo "$d/classes.jar")
    for j in "$d"libs/*.jar; do [ -f "$j" ] && (cd "$out/aar-classes" && unzip -qo "$j"); done
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$out/aar-res/$n"
      find "$out/aar-res/$n" -name '*.xml' -print0 | xargs -0 sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
        -e 's#"@id/#"@+id/#g'
      res_args+=(-S "$out/aar-res/$n")
    fi
  done
  rm -f "$out"/aar-classes/META-INF/*monitor*.kotlin_module # newer Kotlin than 1.7 reads; a test-only library
  pkgs+=(com.ss.ttvideoengine.debugtool2 com.yc.pagerlib com.chad.library)
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/gen" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F "$out/resources.ap_"
  cp=$cp_deps:$out/aar-classes
  files=$(sources src/main/java stubs/java; find "$out/gen" -name '*.java')
  kotlinc "$out/classes" "$cp" $files
  javac -nowarn -encoding UTF-8 -source 11 -target 11 -proc:none -cp "$cp:$out/classes" -d "$out/classes" $(echo "$files" | grep '\.java$')
else
  mkdir -p "$out/test-classes/com/android/tools"
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=top.renvaza.duanju\n' \
    "$out/resources.ap_" "$root/src/main/AndroidManifest.xml" > "$out/test-classes/com/android/tools/test_config.properties"
  [ -d src/test/java ] || exit 0
  cp=$cp_deps:$out/aar-classes:$out/classes
  # Tests are Java: javac alone.
  javac -nowarn -encoding UTF-8 -source 11 -target 11 -proc:none -cp "$cp:$out/test-classes" -d "$out/test-classes" $(sources src/test/java)
fi
