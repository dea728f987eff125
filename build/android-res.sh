# Unpacks the AARs from target/aar into target/classes and target/x, then builds R.java (target/gen) and target/app.apk with aapt.
set -e
rm -rf target/x target/gen; mkdir -p target/classes target/gen target/x; res=; pk=
for f in target/aar/*.aar; do
  d=target/x/$(basename $f .aar); unzip -qo $f -d $d; unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && res="$res -S $d/res"; pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
grep -rl '<id name=' target/x | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pk#:} -J target/gen -F target/app.apk
