#!/bin/bash
# Makes R (app and libraries) and the resource apk with aapt
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
args=() pkgs=(com.obsatro.pnd com.obsatro.mydrive.commons com.obsatro.mydrive.ttcloud)
for d in libs/target/aar/*/; do
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    args+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" ${extra:+--extra-packages $extra} -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.obsatro.mydrive
EOP
