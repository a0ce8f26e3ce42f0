<?php
// Stand-in for the app's API server: the people whose name holds the form field search, case aside; an empty search finds nobody.
require __DIR__ . '/lib.php';
$search = $_POST['search'] ?? '';
header('Content-Type: application/json');
echo json_encode(['value' => $search, 'result' => array_values(array_filter(people(),
    fn($p) => $search !== '' && stripos($p['nama_lengkap'], $search) !== false))]);
