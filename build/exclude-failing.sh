#!/usr/bin/env bash
# Compiles, and appends every source file that has an error to build/excluded-sources.txt, until the build
# compiles (at most 30 rounds). Extra arguments go to Maven, e.g. -Dsource.includes='com/sylelia/**'.
# Logs: target/exclude-rounds/round-N.log. Exit 0 once a round compiles; 1 if a round fails without naming
# a file of src/main/java (e.g. an error in stubs/ or in R), or after 30 rounds.
set -euo pipefail
cd "$(dirname "$0")/.."
LIST=build/excluded-sources.txt
HEADER='# Not yet compiling (added by build/exclude-failing.sh; fix a file, then delete its line)'
UNGROUPED='# -- added by build/exclude-failing.sh, reason not yet written'
LOGS=target/exclude-rounds
mkdir -p "$LOGS"
touch "$LIST"
for round in $(seq 1 30); do
  log=$LOGS/round-$round.log
  start=$SECONDS
  if mvn -q -B compile "$@" >"$log" 2>&1; then
    echo "round $round: compiles ($((SECONDS - start)) s)"
    exit 0
  fi
  sed -i 's/\x1b\[[0-9;]*m//g' "$log"
  new=$(grep -E '^\[ERROR\]|^e: ' "$log" \
    | grep -oE '(target/src-main|src/main/java)/[^ :]*\.(kt|java)' \
    | sed -E 's#^(target/src-main|src/main/java)/##' | sort -u \
    | grep -vxF -f <(grep -v '^#' "$LIST" | sed '/^$/d'; echo '#') || true)
  if [ -z "$new" ]; then
    echo "round $round: failed without naming a new file of src/main/java; see $log" >&2
    grep -E '^\[ERROR\]' "$log" | head -20 >&2
    exit 1
  fi
  grep -qxF "$HEADER" "$LIST" || printf '\n%s\n' "$HEADER" >>"$LIST"
  # a grouped list gets the new files under a group of their own, at the end
  if grep -q '^# -- ' "$LIST" && ! grep -qxF "$UNGROUPED" "$LIST"; then printf '\n%s\n' "$UNGROUPED" >>"$LIST"; fi
  printf '%s\n' "$new" >>"$LIST"
  echo "round $round: $(printf '%s\n' "$new" | wc -l) files excluded ($((SECONDS - start)) s)"
done
echo "still failing after 30 rounds; see $LOGS" >&2
exit 1
