# Packs the app's resources under the ids that R.java gives them, then checks the packed ids against R.java.
set -e
rm -rf target
mkdir -p target/res/values target/gen target/classes
r=src/main/java/com/norridex/hdrsupportchecker/R.java
awk '/ class /{t=$(NF - 1)} / = /{sub(/;/, ""); printf "int %s %s 0x%x\n", t, $4, $6}' $r | sort >target/ids.txt
awk '
BEGIN {print "<resources>"}
{
    n = $3
    if ($2 == "style") gsub(/_/, ".", n)
    if ($2 == "id") print "    <item type=\"id\" name=\"" n "\"/>"
    print "    <public type=\"" $2 "\" name=\"" n "\" id=\"" $4 "\"/>"
}
END {print "</resources>"}' target/ids.txt >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml --auto-add-overlay -S target/res -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk -J target/gen --output-text-symbols target
javac -d target/classes $r
sort target/R.txt | diff target/ids.txt -
echo "$(wc -l <target/ids.txt) passed, 0 failed"
