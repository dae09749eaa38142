#!/usr/bin/env bash
# Makes, once per build folder, the stand-in server's TLS key and certificate for the app's own https hosts
# and the outside servers it replaces (target/stand-in.p12; no key is committed). The same store, with the JDK's CA certificates added, is the
# trust store of the tests' JVM (surefire's javax.net.ssl.trustStore), so the app's clients trust the stand-in
# and third-party https hosts stay trusted as before. $1: the JDK's home.
set -euo pipefail
cd "$(dirname "$0")/../.."
store=target/stand-in.p12
[ -f "$store" ] && exit 0
mkdir -p target
rm -f "$store.new"
keytool="$1/bin/keytool"
hosts=www.service.example,api.example,api.service.example,api.reports.example,api.quizhost.example,api.quizgroups.example,json.app-server.example,www.googleapis.com,youtube.googleapis.com,api.zoom.us,graph.microsoft.com
"$keytool" -genkeypair -keystore "$store.new" -storetype PKCS12 -storepass stand-in -alias stand-in \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" -ext "SAN=dns:${hosts//,/,dns:}"
"$keytool" -importkeystore -noprompt -srckeystore "$1/lib/security/cacerts" -srcstorepass changeit \
    -destkeystore "$store.new" -deststorepass stand-in >/dev/null 2>&1
mv "$store.new" "$store"
