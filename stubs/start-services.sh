#!/usr/bin/env bash
# Starts this repo's services from their built exec jars, after stubs/start-hosts.sh, for the live tests
# (see README, "Live tests"): every service below except the parts named after --except, whose live tests
# run that service in-process. Each runs from a copy of its jar under /scaleout/jars (logs in /scaleout/logs).
#   bash stubs/start-services.sh [--except 001_com ...]      bash stubs/start-services.sh --stop
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
S=/scaleout
if [ "${1:-}" = --stop ]; then
  pkill -f "$S/jars/svc-" || true
  for i in $(seq 1 30); do pgrep -f "$S/jars/svc-" >/dev/null || exit 0; sleep 1; done
  pkill -9 -f "$S/jars/svc-" || true; exit 0
fi
[ "${1:-}" = --except ] && shift
EXCEPT=" $* "
set -a; . $S/hosts.env; set +a
declare -A PORT=([001_com]=9083 [003_soltevo]=8403 [006_provisioning]=8406 [009_storage]=8409
                 [011_soltevo]=8411 [013_management]=8413)
STARTED=()
for m in "${!PORT[@]}"; do
  case "$EXCEPT" in *" $m "*) continue ;; esac
  if (echo > /dev/tcp/127.0.0.1/${PORT[$m]}) 2>/dev/null; then echo "start-services: $m port in use"; continue; fi
  mkdir -p $S/jars $S/vp && cp $ROOT/$m/target/$m-1.0.0-exec.jar $S/jars/svc-$m.jar
  # the SOAP provider keeps vvoldb/ and its temporary trust stores in its working folder
  (cd $S/vp && setsid nohup java -Xmx768m -jar $S/jars/svc-$m.jar > $S/logs/$m.log 2>&1 < /dev/null &)
  STARTED+=($m)
done
for m in "${STARTED[@]}"; do
  for i in $(seq 1 300); do (echo > /dev/tcp/127.0.0.1/${PORT[$m]}) 2>/dev/null && continue 2; sleep 1; done
  echo "start-services: $m did not open port ${PORT[$m]} (see $S/logs/$m.log)"; exit 1
done
echo "start-services: ${STARTED[*]} up"
