<?php
// Stand-in for the app's API server: all news categories.
require __DIR__ . '/lib.php';
answer($data['kategori']);
