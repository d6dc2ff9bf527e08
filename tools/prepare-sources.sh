#!/usr/bin/env bash
# prepare-sources.sh BASEDIR DEST: copies src/main/java to DEST, less the files named in left-out.txt
# (first field of each line, relative to src/main/java; '#' starts a comment)
set -euo pipefail
BASE=$1; DEST=$2
rm -rf "$DEST"; mkdir -p "$DEST"
cp -r "$BASE/src/main/java/." "$DEST/"
if [ -f "$BASE/left-out.txt" ]; then
  sed 's/#.*//' "$BASE/left-out.txt" | awk 'NF {print $1}' | while read -r f; do rm -f "$DEST/$f"; done
fi
