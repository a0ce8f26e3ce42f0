<?php
// Stand-in for the app's API server: the three newest videos, newest first.
require __DIR__ . '/lib.php';
answer(array_slice(newest($data['video']), 0, 3));
