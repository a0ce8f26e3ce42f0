<?php
// Stand-in for the app's API server: the other videos, newest first.
require __DIR__ . '/lib.php';
answer(array_slice(newest($data['video']), 3));
