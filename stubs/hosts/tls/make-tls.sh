#!/bin/bash
# Stand-in TLS material for the host stand-ins (stubs/hosts): regenerates
#   truststore.p12 - the stand-in CA certificate only (javax.net.ssl.trustStore)
#   server.p12     - key and CA-signed certificate of the stand-ins (app server, H5 pages, MQTT broker)
# Password of both: changeit. The CA key is thrown away after signing.
# Run again when a host name is added to ../hosts (the names below must match it).
set -e
cd "$(dirname "$0")"
PW=changeit
SAN="dns:localhost"
for h in $(grep -v '^#' ../hosts | awk '{for(i=2;i<=NF;i++) print $i}' | sort -u); do
  [ "$h" = localhost ] || SAN="$SAN,dns:$h"
done
T=$(mktemp -d); trap 'rm -rf "$T"' EXIT
rm -f truststore.p12 server.p12
keytool -genkeypair -storetype PKCS12 -keystore "$T/ca.p12" -storepass $PW -alias standin-ca \
  -keyalg RSA -keysize 2048 -validity 7300 -dname "CN=Nokey host stand-ins CA" -ext bc:c=ca:true
keytool -exportcert -rfc -storetype PKCS12 -keystore "$T/ca.p12" -storepass $PW -alias standin-ca -file "$T/ca.pem"
keytool -genkeypair -storetype PKCS12 -keystore server.p12 -storepass $PW -alias server \
  -keyalg RSA -keysize 2048 -validity 7300 -dname "CN=server.example"
keytool -certreq -storetype PKCS12 -keystore server.p12 -storepass $PW -alias server -file "$T/server.csr"
keytool -gencert -storetype PKCS12 -keystore "$T/ca.p12" -storepass $PW -alias standin-ca -rfc \
  -infile "$T/server.csr" -outfile "$T/server.pem" -validity 7300 \
  -ext "SAN=$SAN" -ext KU=digitalSignature,keyEncipherment -ext EKU=serverAuth
keytool -importcert -noprompt -storetype PKCS12 -keystore server.p12 -storepass $PW -alias standin-ca -file "$T/ca.pem"
keytool -importcert -noprompt -storetype PKCS12 -keystore server.p12 -storepass $PW -alias server -file "$T/server.pem"
keytool -importcert -noprompt -storetype PKCS12 -keystore truststore.p12 -storepass $PW -alias standin-ca -file "$T/ca.pem"
echo "SAN: $SAN"
