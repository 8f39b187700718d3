#!/usr/bin/env bash
# Starts the hosts that the services need, on loopback (see README, "Hosts"):
#   RabbitMQ (Debian's server, TLS on 5671), MongoDB (stand-in: mongo-java-server on 27017),
#   and the stand-ins built under stubs/ when their jars are there.
# Makes the TLS material and credential files under /scaleout (the fixed paths the code reads)
# and writes /scaleout/hosts.env, which each service's start reads (`set -a; . /scaleout/hosts.env`).
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
S=/scaleout
mkdir -p $S/cert $S/creds $S/logs $S/config $S/conf $S/vp/vvoldb
# the storage policies file that the storage service (009) reads at start
cp $ROOT/009_storage/src/main/resources/storage-policies.yaml $S/config/storage-policies.yaml

# --- packages ------------------------------------------------------------------------------
if ! command -v rabbitmq-server >/dev/null || ! command -v openssl >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq rabbitmq-server openssl >/dev/null
fi

# --- passwords and TLS material (made once, kept across restarts) ----------------------------
[ -s $S/creds/certpass ] || openssl rand -hex 12 | tr -d '\n' > $S/creds/certpass
[ -s $S/creds/rabbitpass ] || openssl rand -hex 12 | tr -d '\n' > $S/creds/rabbitpass
# the readers drop the file's last byte (its newline): 16 key bytes are left
[ "$(stat -c %s $S/creds/secretkey 2>/dev/null)" = 17 ] || openssl rand -hex 8 > $S/creds/secretkey
for u in admin maint vasa; do
  [ -s $S/creds/${u}creds ] || echo "$u:$(openssl rand -hex 6)A@1" | tr -d '\n' > $S/creds/${u}creds
done
cp $S/creds/vasacreds $S/creds/vasausernamepassword
[ -s $S/creds/apikey ] || openssl rand -hex 16 | tr -d '\n' > $S/creds/apikey
[ -s $S/creds/storagesystempass ] || openssl rand -hex 12 | tr -d '\n' > $S/creds/storagesystempass
[ -s $S/creds/vault-sa-token ] || openssl rand -hex 16 | tr -d '\n' > $S/creds/vault-sa-token
PASS=$(cat $S/creds/certpass)
if [ ! -s $S/cert/vasaprovider.keystore ]; then
  (cd $S/cert
   openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=vasa-test-ca" \
     -keyout ca.key -out ca.pem 2>/dev/null
   openssl req -newkey rsa:2048 -nodes -subj "/CN=localhost" -keyout server.key -out server.csr 2>/dev/null
   printf "subjectAltName=DNS:localhost,IP:127.0.0.1\nextendedKeyUsage=serverAuth,clientAuth\n" > ext.cnf
   openssl x509 -req -in server.csr -CA ca.pem -CAkey ca.key -CAcreateserial -days 3650 \
     -extfile ext.cnf -out server.pem 2>/dev/null
   openssl pkcs12 -export -name vasaprovider -in server.pem -inkey server.key -certfile ca.pem \
     -passout pass:$PASS -out vasaprovider.keystore)
fi
# the auth service's JWK key (RSA, alias "1")
[ -s $S/cert/jwks.keystore ] || keytool -genkeypair -alias 1 -keyalg RSA -keysize 2048 -dname CN=auth \
  -validity 3650 -storetype PKCS12 -keystore $S/cert/jwks.keystore -storepass "$PASS" >/dev/null
# trust store readable without a password (the services set none for it)
rm -f $S/cert/truststore.jks
keytool -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE \
  -importcert -noprompt -alias vasa-test-ca -file $S/cert/ca.pem -keystore $S/cert/truststore.jks \
  -storetype PKCS12 -storepass "$PASS" >/dev/null 2>&1

# --- RabbitMQ with TLS -------------------------------------------------------------------------
mkdir -p /etc/rabbitmq/tls
cp $S/cert/ca.pem $S/cert/server.pem $S/cert/server.key /etc/rabbitmq/tls/
chown -R rabbitmq:rabbitmq /etc/rabbitmq/tls 2>/dev/null || true
echo "NODENAME=rabbit@localhost" > /etc/rabbitmq/rabbitmq-env.conf
cat > /etc/rabbitmq/rabbitmq.conf <<EOF
listeners.tcp.default = 127.0.0.1:5672
listeners.ssl.default = 127.0.0.1:5671
ssl_options.cacertfile = /etc/rabbitmq/tls/ca.pem
ssl_options.certfile = /etc/rabbitmq/tls/server.pem
ssl_options.keyfile = /etc/rabbitmq/tls/server.key
ssl_options.verify = verify_peer
ssl_options.fail_if_no_peer_cert = false
ssl_options.versions.1 = tlsv1.2
management.tcp.ip = 127.0.0.1
EOF
if ! rabbitmqctl -q status >/dev/null 2>&1; then
  (cd /var/lib/rabbitmq && exec setsid nohup rabbitmq-server) > $S/logs/rabbitmq.log 2>&1 < /dev/null &
  for i in $(seq 1 60); do rabbitmqctl -q status >/dev/null 2>&1 && break; sleep 2; done
  rabbitmqctl -q await_startup
  # a fresh start begins with no queues: tasks left by an earlier run would reach this run's consumers
  rabbitmqctl -q stop_app && rabbitmqctl -q reset && rabbitmqctl -q start_app
fi
rabbitmqctl -q await_startup
RPASS=$(cat $S/creds/rabbitpass)
rabbitmqctl -q add_user vasa "$RPASS" 2>/dev/null || rabbitmqctl -q change_password vasa "$RPASS"
rabbitmqctl -q set_user_tags vasa administrator
rabbitmqctl -q set_permissions -p / vasa ".*" ".*" ".*"
echo "amqps://vasa:$RPASS@localhost:5671/%2F" > $S/creds/rabbitmqserviceuri
echo "mongodb://127.0.0.1:27017/vasa" > $S/creds/mongoserviceuri

# --- stand-ins (Java): started when built (mvn install builds them) ----------------------------
start_jar() { # name, port, jar, args...
  local name=$1 port=$2 jar=$3; shift 3
  if (echo > /dev/tcp/127.0.0.1/$port) 2>/dev/null; then return; fi
  if [ ! -f "$jar" ]; then echo "start-hosts: $name not built ($jar)"; return; fi
  # run a copy: the build may rewrite the jar under target/ while the host runs
  mkdir -p $S/jars && cp "$jar" $S/jars/$name.jar
  setsid nohup java -jar $S/jars/$name.jar "$@" > $S/logs/$name.log 2>&1 < /dev/null &
  for i in $(seq 1 60); do (echo > /dev/tcp/127.0.0.1/$port) 2>/dev/null && return; sleep 1; done
  echo "start-hosts: $name did not open port $port (see $S/logs/$name.log)"; return 1
}
HOSTS_JAR=$ROOT/stubs/hosts/target/hosts-stub-1.0.0-exec.jar
VCSTUB_JAR=$ROOT/stubs/vcenter-sdk/target/vcenter-sdk-stub-1.0.0-exec.jar
STORAGE_JAR=$ROOT/stubs/storage-system/target/storage-system-stub-1.0.0-exec.jar
SERVICES_JAR=$ROOT/stubs/services/target/services-stub-1.0.0-exec.jar
LEGACY_JAR=$ROOT/stubs/legacy-appliance/target/legacy-appliance-stub-1.0.0-exec.jar
AUTH_JAR=$ROOT/004_soltevo/target/004_soltevo-1.0.0-exec.jar
if [ ! -f $HOSTS_JAR ] || [ ! -f $VCSTUB_JAR ] || [ ! -f $STORAGE_JAR ] || [ ! -f $SERVICES_JAR ] || [ ! -f $LEGACY_JAR ] \
   || [ ! -f $AUTH_JAR ]; then
  (cd $ROOT && mvn -B -q -ntp install -Dmaven.test.skip=true \
     -pl stubs/hosts,stubs/vcenter-sdk,stubs/storage-system,stubs/services,stubs/legacy-appliance,004_soltevo -am)
fi
start_jar mongodb 27017 $HOSTS_JAR mongo 27017
start_jar vault 8200 $HOSTS_JAR vault 8200 $S/creds/vault-sa-token
# the credentials the auth service reads from Vault
VT=$(curl -s -X POST http://127.0.0.1:8200/v1/auth/kubernetes/login \
  -d "{\"jwt\":\"$(cat $S/creds/vault-sa-token)\"}" | sed 's/.*"client_token":"\([^"]*\)".*/\1/')
for u in admin maint vasa; do
  curl -s -o /dev/null -H "X-Vault-Token: $VT" -X POST http://127.0.0.1:8200/v1/secrets/data/${u}UsernamePassword \
    -d "{\"data\":{\"value\":\"$(cat $S/creds/${u}creds)\"}}"
done
# the provider's address that the vCenter service registers (001's SOAP port)
curl -s -o /dev/null -H "X-Vault-Token: $VT" -X POST http://127.0.0.1:8200/v1/secrets/data/domainName \
  -d '{"data":{"secret":{"key":"domainName","value":"localhost:9083"}}}'
export VCSTUB_KEYSTORE=$S/cert/vasaprovider.keystore VCSTUB_KEYSTORE_PASSWORD=$PASS
# the vendor (SCSI inquiry data) that the storage system's LUNs report on the hosts: the one 011 looks for in a host's disks
export VCSTUB_LUN_VENDOR=$(grep -o 'getVendor().contains("[^"]*")' $ROOT/011_soltevo/src/main/java/com/soltevo/vcenter/service/impl/VcenterServiceImpl.java \
  | head -1 | cut -d'"' -f2)
start_jar vcenter 443 $VCSTUB_JAR
start_jar storage-system 8491 $STORAGE_JAR admin "$(cat $S/creds/storagesystempass)"

# --- the env file the services read ------------------------------------------------------------
cat > $S/hosts.env <<EOF
TRUST_STORE_PATH=$S/cert/truststore.jks
CERT_PASS_PATH=$S/creds/certpass
MONGO_FILE_PATH=$S/creds/mongoserviceuri
RABBITMQ_FILE_PATH=$S/creds/rabbitmqserviceuri
SECRET_PATH=$S/creds
VAULT_PROTOCOL=http
VAULT_HOST=localhost
VAULT_PORT=8200
VAULT_SA_PATH=$S/creds/vault-sa-token
EXTERNAL_IP=127.0.0.1
INGRESS_IP=127.0.0.1
KUBERNETES_SERVICE_HOST=127.0.0.1
KUBERNETES_SERVICE_PORT=443
EOF
# the system's other services (job manager, datastore, nfs, commons, rpvcenters, app-management,
# storage proxy): they read the env file
(set -a; . $S/hosts.env; set +a; start_jar services 8490 $SERVICES_JAR)
# the legacy appliance a migration reads (002): Derby on 1527, its REST calls on 8143
(set -a; . $S/hosts.env; set +a; start_jar legacy-appliance 8143 $LEGACY_JAR)
# the auth service (004) of this repo: every other service's calls to its peers carry a token from it
(set -a; . $S/hosts.env; set +a; start_jar auth 8404 $AUTH_JAR)
echo "start-hosts: ready; env in $S/hosts.env"
